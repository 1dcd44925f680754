/*
 * Prepares the shared view pager: it raises the offscreen page limit, then moves to the tab
 * matching the host fragment's tabListDb, and last registers a new PageChangeListener. The move is
 * skipped when the activity's intent holds a non-empty "url" string extra; otherwise tabFragments
 * is scanned for the first tab whose item has the same url and date as tabListDb. The listener is
 * added on both paths, and each run adds one more.
 */
package app.dashboard.observers;

import android.app.Activity;
import android.content.Intent;

import java.util.Iterator;

import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.dashboardui.tab.PageChangeListener;
import video.master.downloader.room.tablist.TabListDB;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToUrlRunnable implements Runnable {
    public final TabMainFragment fragment;

    public ScrollToUrlRunnable(TabMainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        TabMainFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // ViewPager keeps this many pages on each side of the current one created, so tabs up to
        // 70 away are not destroyed and rebuilt while swiping.
        TabMainFragment.Companion.getViewPager().setOffscreenPageLimit(70);

        // A non-empty "url" extra keeps the current page; otherwise select the tab matching tabListDb
        selectTab: {
            // A null activity or null intent falls through to the tab search, just as a missing
            // "url" extra does.
            if (fragment.getActivity() != null) {
                Activity activity = fragment.getActivity();
                Intent intent = null;
                if (activity != null) {
                    intent = activity.getIntent();
                }

                if (intent != null) {
                    Activity activity1 = fragment.getActivity();
                    Intrinsics.checkNotNull(activity1);
                    if (activity1.getIntent().hasExtra("url")) {
                        Activity activity2 = fragment.getActivity();
                        Intrinsics.checkNotNull(activity2);
                        String stringExtra = activity2.getIntent().getStringExtra("url");
                        // hasExtra alone does not guarantee a String value, so the result is
                        // checked for null before length() is read.
                        Intrinsics.checkNotNull(stringExtra);

                        if (stringExtra.length() > 0) {
                            break selectTab;
                        }
                    }
                }
            }

            // position counts the fragments passed so far, so on a match it equals that fragment's
            // index; e.g. a match in the third fragment gives 2.
            Iterator<TabFragment> iterator = fragment.tabFragments.iterator();
            int position = 0;
            while (true) {
                if (iterator.hasNext()) {
                    TabFragment tab = iterator.next();
                    TabListDB tabItem = tab.getTabItem();
                    String tabUrl = null;
                    if (tabItem != null) {
                        tabUrl = tabItem.getUrl();
                    }

                    TabListDB tabDb = fragment.tabListDb;
                    String url = null;
                    if (tabDb != null) {
                        url = tabDb.getUrl();
                    }

                    boolean result = false;
                    // Intrinsics.areEqual counts two nulls as equal, so a tab without an item
                    // matches when tabListDb is null or lacks both a url and a date.
                    if (Intrinsics.areEqual(tabUrl, url)) {
                        TabListDB tabItem1 = tab.getTabItem();
                        String tabDate = null;
                        if (tabItem1 != null) {
                            tabDate = tabItem1.getDate();
                        }

                        TabListDB tabDb1 = fragment.tabListDb;
                        String date = null;
                        if (tabDb1 != null) {
                            date = tabDb1.getDate();
                        }

                        result = Intrinsics.areEqual(tabDate, date);
                    }

                    if (!result) {
                        position += 1;
                        continue;
                    }
                } else {
                    // With no match, -1 reaches setCurrentItem; ViewPager clamps a negative item
                    // to 0, so the first tab is shown when any exist.
                    position = -1;
                }

                TabMainFragment.Companion.getViewPager().setCurrentItem(position);
                break;
            }
        }

        TabMainFragment.Companion.getViewPager().addOnPageChangeListener(new PageChangeListener());
    }
}

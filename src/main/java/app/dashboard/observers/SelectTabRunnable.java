/*
 * Shows the first stored tab: with a non-empty MainActivity2.tabList it hands entry 0 to
 * OpenTabUpdateCoroutine on the IO dispatcher, then looks through tabFragments for the fragment
 * whose tab item has the same date and moves the view pager there. The date is the only match key,
 * so with equal dates the earliest such fragment wins. The coroutine is not awaited, so the pager
 * may move before its update completes. An empty list leaves everything untouched.
 */
package app.dashboard.observers;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Iterator;

import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.dashboardui.tab.OpenTabUpdateCoroutine;
import video.master.downloader.room.tablist.TabListDB;

import kotlin.jvm.internal.Intrinsics;

public final class SelectTabRunnable implements Runnable {

    public final TabMainFragment fragment;

    public SelectTabRunnable(TabMainFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void run(){

        final TabMainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!MainActivity2.tabList.isEmpty()) {
            final TabListDB tabDb = MainActivity2.tabList.get(0);
            // The first stored tab is marked "open" on the in-memory object before it is passed to
            // OpenTabUpdateCoroutine.
            tabDb.setStatus("open");

            // A fresh scope is made on each run and not kept, so nothing in this class can cancel
            // the launched job.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            Object object = null;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenTabUpdateCoroutine(fragment, tabDb, null));

            Iterator iterator = fragment.tabFragments.iterator();

            TabFragment candidate;
            for(;;) {
                if (!iterator.hasNext()) {
                    // object holds the search result: null once the loop runs out without a match,
                    // otherwise the matching fragment.
                    object = null;
                    break;
                }
                
                object = iterator.next();
                candidate = (TabFragment)object;

                TabListDB tabItem = candidate.getTabItem();
                String date = null;
                if (tabItem != null) {
                    date = tabItem.getDate();
                }

                final String openDate = tabDb.getDate();
                // Intrinsics.areEqual counts two nulls as equal, so a fragment without a tab item
                // matches a stored tab whose date is null.
                final boolean equal = Intrinsics.areEqual(date, openDate);
                if (equal) {
                    break;
                }
            }
            final TabFragment tabFragment = (TabFragment)object;
            if (tabFragment != null) {
                // indexOf finds the same fragment again by equality; only a -1 result would leave
                // the pager where it is.
                final int index = fragment.tabFragments.indexOf(tabFragment);
                final PagerAdapter adapter = fragment.pagerAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (index != -1) {
                    TabMainFragment.Companion.getViewPager().setCurrentItem(index);
                }
            }
            else {
                // With no matching fragment, position 0 is passed to the view pager after the
                // adapter's notifyDataSetChanged().
                final PagerAdapter adapter = fragment.pagerAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                TabMainFragment.Companion.getViewPager().setCurrentItem(0);
            }
            
        }
    
    }

}

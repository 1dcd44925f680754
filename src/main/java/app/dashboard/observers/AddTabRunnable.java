/*
 * Builds a TabFragment for one tab record, appends it to the host fragment's tabFragments,
 * refreshes the pager adapter and shows that new last page. The record is the stored
 * MainActivity2.tabList entry whose id equals tabID.element, or the passed data when the list is
 * empty or has no match. tabID.element is read only when run executes, not when the runnable is
 * constructed.
 */
package app.dashboard.observers;

import java.util.Iterator;

import androidx.viewpager.widget.PagerAdapter;

import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.room.tablist.TabListDB;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AddTabRunnable implements Runnable {

    public final TabListDB data;
    public final TabMainFragment fragment;
    public final Ref.IntRef tabID;

    public AddTabRunnable(TabListDB data, TabMainFragment fragment, Ref.IntRef tabID){
        this.data = data;
        this.fragment = fragment;
        this.tabID = tabID;
    }

    @Override
    public final void run(){

        final TabListDB data = this.data;
        final TabMainFragment fragment = this.fragment;
        final Ref.IntRef tabID = this.tabID;

        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(tabID, "$tabID");

        TabListDB tabData;
        // With no stored tabs, data is used directly. Otherwise the stored tab whose id equals
        // tabID.element is preferred.
        if (!MainActivity2.tabList.isEmpty()){

            final Iterator<TabListDB> tabIter = MainActivity2.tabList.iterator();

            // Look up the stored tab with the requested id
            for(;;){

                if (!tabIter.hasNext()){
                    tabData = null;
                    break;
                }

                final TabListDB it = tabIter.next();
                // An entry with a null id is skipped, so it never matches.
                Integer id = it.getId();

                if (id != null && id.intValue() == tabID.element) {
                    tabData = it;
                    break;
                }
            }
        } else {
            tabData = data;
        }

        // Covers the loop finding no match: the null result falls back to data, so a TabFragment
        // is built even then.
        TabListDB tabToOpen = tabData != null ? tabData : data;

        TabFragment tabFragment = new TabFragment(tabToOpen, fragment);

        fragment.tabFragments.add(tabFragment);

        final PagerAdapter viewPagerAdapter = fragment.pagerAdapter;
        // The adapter may not exist yet; the fragment is still added and the page is still set.
        if (viewPagerAdapter != null) {
            viewPagerAdapter.notifyDataSetChanged();
        }
        
        // The new fragment is the last element, so this is its index; e.g. three fragments give
        // index 2.
        int lastIndex = fragment.tabFragments.size() - 1;

        TabMainFragment.Companion.getViewPager().setCurrentItem(lastIndex);
    
    }
    
}

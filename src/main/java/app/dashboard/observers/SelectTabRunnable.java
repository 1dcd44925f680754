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
import video.master.downloader.dashboardui.tab.TabDeleteCoroutine;
import video.master.downloader.room.tablist.TabListDB;

import kotlin.jvm.internal.Intrinsics;

public final class SelectTabRunnable implements Runnable {

    public final TabMainFragment fragment;

    public SelectTabRunnable(TabMainFragment paramTabMainFragment){
        this.fragment = paramTabMainFragment;
    }

    @Override
    public final void run(){

        final TabMainFragment fragment = this.fragment;
        TabMainFragment.Companion companion = TabMainFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MainActivity2.ViewModelAccessor accessor = MainActivity2.accessor;
        // With no stored tabs nothing happens, and no selection is made.
        if (!MainActivity2.tabList.isEmpty()) {
            final TabListDB tabDb = MainActivity2.tabList.get(0);
            // The first stored tab is marked "open" on the in-memory object before it is passed to
            // TabDeleteCoroutine.
            tabDb.setStatus("open");

            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            Object object = null;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TabDeleteCoroutine(fragment, tabDb, null));

            // Finds the TabFragment whose item date equals the first stored tab's date. A fragment
            // with no item compares a null date.
            Iterator iterator1 = fragment.tabFragments.iterator();

            TabFragment search;
            for(;;) {
                if (!iterator1.hasNext()) {
                    object = null;
                    break;
                }
                
                object = iterator1.next();
                search = (TabFragment)object;

                TabListDB tabItem = search.getTabItem();
                String date = null;
                if (tabItem != null) {
                    date = tabItem.getDate();
                }

                final String date2 = tabDb.getDate();
                final boolean equal = Intrinsics.areEqual(date, date2);
                if (equal) {
                    break;
                }
            }
            // object is null when the loop ran out without a match.
            final TabFragment tabFragment = (TabFragment)object;
            if (tabFragment != null) {
                final int index = fragment.tabFragments.indexOf(tabFragment);
                final PagerAdapter adapter = fragment.pagerAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // indexOf is checked anyway before the index reaches the view pager.
                if (index != -1) {
                    TabMainFragment.Companion.getViewPager().setCurrentItem(index);
                }
            }
            else {
                // With no matching fragment, position 0 is passed to the view pager after the
                // adapter's g().
                final PagerAdapter adapter2 = fragment.pagerAdapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                TabMainFragment.Companion.getViewPager().setCurrentItem(0);
            }
            
        }
    
    }

}

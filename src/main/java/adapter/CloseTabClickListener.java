package adapter;

import android.view.View;

import app.dashboard.observers.TabListFragment;
import video.master.downloader.activity.MainActivity2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound to a tab index, not to a tab. The tab is looked up in MainActivity2.tabList at click time
 * and passed to onTabDeleted.
 */
public final class CloseTabClickListener implements View.OnClickListener {

    public final int position;
    public final TabListAdapter adapter;

    public CloseTabClickListener(int i, TabListAdapter tabListAdapter) {
        this.position = i;
        this.adapter = tabListAdapter;
    }

    @Override
    public void onClick(View view) {
        int i = this.position;
        TabListAdapter tabListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(tabListAdapter, "this$0");

        // Only report the tab when the position is still inside the tab list
        if (i >= 0) {
            MainActivity2.Companion companion = MainActivity2.Companion;
            if (i < MainActivity2.tabList.size()) {
                TabListFragment.TabItemClickListener tabItemClickListener = tabListAdapter.listener;
                MainActivity2.Companion companion2 = MainActivity2.Companion;
                tabItemClickListener.onTabDeleted(i, MainActivity2.tabList.get(i));
            }
        }
    }

}

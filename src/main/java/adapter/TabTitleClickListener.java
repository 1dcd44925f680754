package adapter;

import android.view.View;

import app.dashboard.observers.TabListFragment;
import video.master.downloader.activity.MainActivity2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports whichever tab is at the bound index when clicked. Nothing checks that the index is still
 * inside MainActivity2.tabList.
 */
public final class TabTitleClickListener implements View.OnClickListener {

    public final TabListAdapter adapter;

    public final int position;

    public TabTitleClickListener(TabListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TabListAdapter tabListAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(tabListAdapter, "this$0");

        TabListFragment.TabItemClickListener tabItemClickListener = tabListAdapter.listener;
        MainActivity2.Companion companion = MainActivity2.Companion;
        tabItemClickListener.onTabClicked(i, MainActivity2.tabList.get(i));
    }
}

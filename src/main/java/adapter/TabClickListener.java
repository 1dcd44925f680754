package adapter;

import android.view.View;

import app.dashboard.observers.TabListFragment;
import video.master.downloader.activity.MainActivity2;
import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final TabListAdapter adapter;
    public final int position;
    public TabClickListener(TabListAdapter tabListAdapter, int i) {
        this.adapter = tabListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        TabListAdapter tabListAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(tabListAdapter, "this$0");
        TabListFragment.TabItemClickListener tabItemClickListener = tabListAdapter.listener;
        MainActivity2.Companion companion = MainActivity2.Companion;
        // The index is not range-checked here. MainActivity2.tabList must still hold this index
        // when the click arrives.
        tabItemClickListener.onTabClicked(i, MainActivity2.tabList.get(i));
    }
}

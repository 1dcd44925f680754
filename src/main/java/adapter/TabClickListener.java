/*
 * Reports a tap on a tab to the TabListAdapter's listener as onTabClicked, with the stored
 * position and that entry of MainActivity2.tabList. The position must still be inside tabList when
 * the tap happens.
 */
package adapter;

import android.view.View;

import video.master.downloader.activity.MainActivity2;

public final class TabClickListener implements View.OnClickListener {
    public final TabListAdapter adapter;
    public final int position;
    public TabClickListener(TabListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTabClicked(position, MainActivity2.tabList.get(position));
    }
}

/*
 * Reports a tap on a tab's close control to the TabListAdapter's listener as onTabDeleted, passing
 * the stored position and that entry of the shared MainActivity2.tabList.
 */
package adapter;

import android.view.View;

import video.master.downloader.activity.MainActivity2;

public final class CloseTabClickListener implements View.OnClickListener {

    /**
     * Fixed when the listener is built; if tabList shrinks later, the range check drops the tap.
     */
    public final int position;
    public final TabListAdapter adapter;

    public CloseTabClickListener(int position, TabListAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // Only report the tab when the position is still inside the tab list
        if (position >= 0) {
            if (position < MainActivity2.tabList.size()) {
                adapter.listener.onTabDeleted(position, MainActivity2.tabList.get(position));
            }
        }
    }

}

/*
 * Forwards a row's checkbox changes to the DownloadAdapter's listener: checking calls selectItem
 * and unchecking calls deselectItem, each with the position fixed when the row was bound.
 */
package adapter;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final DownloadAdapter adapter;

    public final int position;

    public CheckChangeListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (isChecked) {
            adapter.listener.selectItem(position);
        } else {
            adapter.listener.deselectItem(position);
        }
    }
}

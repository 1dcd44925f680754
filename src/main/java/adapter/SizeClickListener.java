/*
 * Makes the tapped size the only selected entry in SizeListAdapter's list, reports the index to
 * the listener, then redraws the list.
 */
package adapter;

import android.view.View;

import sizes.SizeItem;

public final class SizeClickListener implements View.OnClickListener {
    public final SizeListAdapter owner;
    public final int position;

    @Override
    public final void onClick(View it) {

        // Clearing every entry first keeps at most one item selected; null entries are skipped.
        for (SizeItem item : owner.sizes) {
            if (item == null) {
                continue;
            }
            item.selected = false;
        }

        SizeItem selectedItem = owner.sizes.get(position);
        if (selectedItem != null) {
            selectedItem.selected = true;
        }

        owner.listener.onFormatSelected(position);
        // A full refresh is needed because the row selected before, at any index, must lose its
        // highlight too.
        owner.notifyDataSetChanged();
    }

    public SizeClickListener(SizeListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}

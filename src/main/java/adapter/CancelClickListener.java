/*
 * Forwards a tap to the owning adapter's listener as a "Cancel" action for the row position fixed
 * at construction.
 */
package adapter;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final DownloadListAdapter owner;
    public final int position;

    public CancelClickListener(DownloadListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        owner.listener.onAction(position, "Cancel");
    }
}

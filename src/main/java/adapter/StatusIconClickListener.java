/*
 * Turns a tap into a "Pause", "Resume" or "Cancel" action for one row, chosen from that row's
 * status in the owner's item list.
 */
package adapter;

import android.view.View;

import app.core.AdConstants;
import kotlin.jvm.internal.Intrinsics;

public final class StatusIconClickListener implements View.OnClickListener {
    public final DownloadListAdapter owner;
    public final int position;

    public StatusIconClickListener(DownloadListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The status is read at tap time, not when the row was bound.
        String status = owner.items.get(position).getStatus();
        boolean active = true;
        // DOWNLOADING or QUEUED sends Pause, PAUSED sends Resume, and any other status, null
        // included, sends Cancel; areEqual compares without failing on null.
        if (!Intrinsics.areEqual(status, AdConstants.DOWNLOADING)) {
            active = Intrinsics.areEqual(status, AdConstants.QUEUED);
        }
        if (active) {
            owner.listener.onAction(position, "Pause");
        } else if (Intrinsics.areEqual(status, AdConstants.PAUSED)) {
            owner.listener.onAction(position, "Resume");
        } else {
            owner.listener.onAction(position, "Cancel");
        }
    }
}

package adapter;

import android.view.View;

import app.core.AdConstants;
import kotlin.jvm.internal.Intrinsics;

/**
 * Picks the action from the item's current status at click time, not at bind time.
 */
public final class StatusIconClickListener implements View.OnClickListener {
    public final DownloadListAdapter owner;
    public final int position;

    public StatusIconClickListener(DownloadListAdapter downloadListAdapter, int i) {
        this.owner = downloadListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DownloadListAdapter downloadListAdapter = this.owner;
        int i = this.position;
        String status = downloadListAdapter.items.get(i).getStatus();
        AdConstants adConstants = AdConstants.INSTANCE;
        boolean active = true;
        // Intrinsics.areEqual accepts null, so a null status falls through to "Cancel".
        if (!Intrinsics.areEqual(status, AdConstants.DOWNLOADING)) {
            active = Intrinsics.areEqual(status, AdConstants.QUEUED);
        }
        // Downloading and queued items pause, paused items resume, and any other status cancels.
        if (active) {
            downloadListAdapter.listener.onAction(i, "Pause");
        } else if (Intrinsics.areEqual(status, AdConstants.PAUSED)) {
            downloadListAdapter.listener.onAction(i, "Resume");
        } else {
            downloadListAdapter.listener.onAction(i, "Cancel");
        }
    }
}

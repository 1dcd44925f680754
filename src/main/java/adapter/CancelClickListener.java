package adapter;

import android.view.View;

/**
 * Reports "Cancel" for the row position captured when the listener was created.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final DownloadListAdapter owner;
    public final int position;

    public CancelClickListener(DownloadListAdapter downloadListAdapter, int i) {
        this.owner = downloadListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DownloadListAdapter downloadListAdapter = this.owner;
        int i = this.position;
        downloadListAdapter.listener.onAction(i, "Cancel");
    }
}

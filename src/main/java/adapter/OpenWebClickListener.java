package adapter;

import android.view.View;

/**
 * Reports "OpenWeb" for the row position captured when the listener was created.
 */
public final class OpenWebClickListener implements View.OnClickListener {
    public final DownloadListAdapter owner;
    public final int position;

    public OpenWebClickListener(DownloadListAdapter downloadListAdapter, int i) {
        this.owner = downloadListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DownloadListAdapter downloadListAdapter = this.owner;
        int i = this.position;
        downloadListAdapter.listener.onAction(i, "OpenWeb");
    }
}

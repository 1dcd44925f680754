package adapter;

import android.view.View;

/**
 * Sends the "play" action, for the row index fixed at bind time, to the adapter's listener.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final DownloadListAdapter2 adapter;
    public final int position;

    public PlayClickListener(DownloadListAdapter2 downloadListAdapter2, int i) {
        this.adapter = downloadListAdapter2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DownloadListAdapter2 downloadListAdapter2 = this.adapter;
        int i = this.position;
        downloadListAdapter2.listener.onItemClick(i, "play");
    }
}

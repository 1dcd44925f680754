package adapter;

import android.view.View;

/**
 * Sends the "play" action, for the row index fixed at bind time, to the adapter's listener.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final FinishedListAdapter adapter;
    public final int position;

    public PlayClickListener(FinishedListAdapter downloadListAdapter2, int i) {
        this.adapter = downloadListAdapter2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        FinishedListAdapter downloadListAdapter2 = this.adapter;
        int i = this.position;
        downloadListAdapter2.listener.onItemAction(i, "play");
    }
}

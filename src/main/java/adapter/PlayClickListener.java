/*
 * Reports a tap on a finished download row to the adapter's listener as the "play" action for the
 * position captured at bind time.
 */
package adapter;

import android.view.View;

public final class PlayClickListener implements View.OnClickListener {
    public final FinishedListAdapter adapter;
    public final int position;

    public PlayClickListener(FinishedListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemClick(position, "play");
    }
}

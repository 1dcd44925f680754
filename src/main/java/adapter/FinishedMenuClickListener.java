/*
 * Reports a tap on a finished download's menu icon to the adapter's listener as the "menu" action
 * for the position captured at bind time.
 */
package adapter;

import android.view.View;

public final class FinishedMenuClickListener implements View.OnClickListener {
    public final FinishedListAdapter adapter;
    public final int position;

    public FinishedMenuClickListener(FinishedListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override 
    public final void onClick(View view) {
        adapter.listener.onItemClick(position, "menu");
    }
}

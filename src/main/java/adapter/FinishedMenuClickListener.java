package adapter;

import android.view.View;

/**
 * Sends the "menu" action for the row index captured when the listener was built, so the listener
 * must handle that key.
 */
public final class FinishedMenuClickListener implements View.OnClickListener {
    public final FinishedListAdapter adapter;
    public final int position;

    public FinishedMenuClickListener(FinishedListAdapter downloadListAdapter2, int i) {
        this.adapter = downloadListAdapter2;
        this.position = i;
    }

    @Override 
    public final void onClick(View view) {
        FinishedListAdapter downloadListAdapter2 = this.adapter;
        int i = this.position;
        downloadListAdapter2.listener.onItemAction(i, "menu");
    }
}

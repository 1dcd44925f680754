package adapter;

import android.view.View;

import listeners.HistoryClickListener;

/**
 * Sends the "showBottomSheet" action to the bookmark adapter's listener, with the position
 * captured at bind time.
 */
public final class ShowSheetClickListener implements View.OnClickListener {
    public final BookmarkAdapter owner;
    public final int position;

    @Override
    public final void onClick(View it) {
        HistoryClickListener listener = this.owner.listener;
        listener.Itemclick("showBottomSheet", this.position);
    }

    public ShowSheetClickListener(BookmarkAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}

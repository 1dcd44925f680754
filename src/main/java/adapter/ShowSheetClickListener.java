/*
 * Forwards a tap on a bookmark's menu icon to BookmarkAdapter's HistoryClickListener as the
 * "showBottomSheet" action, with the position captured at bind time.
 */
package adapter;

import android.view.View;

public final class ShowSheetClickListener implements View.OnClickListener {
    public final BookmarkAdapter owner;
    public final int position;

    @Override
    public final void onClick(View it) {
        this.owner.listener.Itemclick("showBottomSheet", this.position);
    }

    public ShowSheetClickListener(BookmarkAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}

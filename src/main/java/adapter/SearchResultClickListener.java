/*
 * Forwards a tap on a home list entry to the PageItemListener with the absolute index the listener
 * was built with; when the listener is null, the tap is ignored.
 */
package adapter;

import android.view.View;

import listeners.PageItemListener;

public final class SearchResultClickListener implements View.OnClickListener {

    public final PageItemListener listener;
    public final int position;

    public SearchResultClickListener(PageItemListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.clickItemForSearch(position);
        }
    }
}

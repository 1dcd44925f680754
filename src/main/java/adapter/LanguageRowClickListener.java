/*
 * Handles a tap on a whole language row the same way as the radio button: the selection moves to
 * this position, both rows redraw, and the listener is told.
 */
package adapter;

import android.view.View;

public final class LanguageRowClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageRowClickListener(LanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override 
    public final void onClick(View view) {
        int selected = adapter.selectedPosition;
        if (selected != position) {
            // The previous row is redrawn only when one was selected; -1 means nothing is selected
            // yet.
            if (selected != -1) {
                adapter.notifyItemChanged(selected);
            }
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(position);
            adapter.listener.onSelect(adapter.selectedPosition);
        }
    }
}

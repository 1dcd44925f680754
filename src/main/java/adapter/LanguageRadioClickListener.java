/*
 * Handles a tap on a language row's radio button. The single selection in LanguageAdapter moves to
 * this row, the old and new rows are redrawn, and the adapter's listener is told the new position.
 */
package adapter;

import android.view.View;

/**
 * Behaves exactly like LanguageRowClickListener: single choice, with -1 meaning no selection.
 */
public final class LanguageRadioClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageRadioClickListener(LanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selected = adapter.selectedPosition;
        // Tapping the row that is already selected does nothing, so the listener is not called
        // again for the same choice.
        if (selected != position) {
            if (selected != -1) {
                adapter.notifyItemChanged(selected);
            }
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(position);
            adapter.listener.onSelect(adapter.selectedPosition);
        }
    }
}

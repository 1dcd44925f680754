package adapter;

import android.view.View;

/**
 * Single-choice selection, where -1 means nothing is selected yet.
 */
public final class LanguageRowClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageRowClickListener(LanguageAdapter languageAdapter, int i) {
        this.adapter = languageAdapter;
        this.position = i;
    }

    @Override 
    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.adapter;
        int i = this.position;
        int i2 = languageAdapter.selectedPosition;
        // Clicking the selected row does nothing and does not notify the listener. The old row is
        // redrawn before the new one so it shows as unselected.
        if (i2 != i) {
            if (i2 != -1) {
                languageAdapter.notifyItemChanged(i2);
            }
            languageAdapter.selectedPosition = i;
            languageAdapter.notifyItemChanged(i);
            languageAdapter.listener.onLanguageSelected(languageAdapter.selectedPosition);
        }
    }
}

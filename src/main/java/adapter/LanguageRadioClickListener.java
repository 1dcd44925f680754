package adapter;

import android.view.View;

/**
 * Behaves exactly like LanguageRowClickListener: single choice, with -1 meaning no selection.
 */
public final class LanguageRadioClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageRadioClickListener(LanguageAdapter languageAdapter, int i) {
        this.adapter = languageAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.adapter;
        int i = this.position;
        int i2 = languageAdapter.selectedPosition;
        // Repeated clicks on the selected row are ignored. Otherwise the old and new rows are both
        // redrawn, and the listener gets the new index.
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

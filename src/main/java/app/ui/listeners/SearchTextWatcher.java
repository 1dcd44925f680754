/*
 * Text watcher that shows view t of a SearchView while its text is non-empty and hides it when the
 * text is empty; only onTextChanged does any work.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.search.SearchView;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchView searchView;

    public SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // 0 and 8 are View.VISIBLE and View.GONE. For example, deleting the last character makes
        // the length 0 and the view gone.
        this.searchView.t.setVisibility(charSequence.length() > 0 ? 0 : 8);
    }
}

package app.ui.listeners;

import com.google.android.material.search.SearchView;

import uisupport.KeyboardHelper;

public final class FocusRunnable implements Runnable {
    public final SearchView searchView;

    public FocusRunnable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SearchView searchView = this.searchView;
        if (searchView.s.requestFocus()) {
            // The accessibility event is sent only if focus was taken, but the keyboard is
            // requested either way.
            searchView.s.sendAccessibilityEvent(8);
        }
        KeyboardHelper.showKeyboard(searchView.s, searchView.I);
    }
}

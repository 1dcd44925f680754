/*
 * Runnable that moves focus into a SearchView's edit text and opens the keyboard for it. It takes
 * the insets-controller path when the search view is set to use one.
 */
package app.ui.listeners;

import android.view.accessibility.AccessibilityEvent;
import com.google.android.material.search.SearchView;

import com.google.android.material.internal.ViewUtils;

public final class FocusRunnable implements Runnable {
    public final SearchView searchView;

    public FocusRunnable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The accessibility focus event is sent only when the focus request succeeds, while the
        // keyboard is requested either way.
        if (searchView.getEditText().requestFocus()) {
            searchView.getEditText().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
        ViewUtils.showKeyboard(searchView.getEditText(), searchView.isUseWindowInsetsController());
    }
}

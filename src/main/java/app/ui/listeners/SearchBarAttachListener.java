/*
 * Attach-state listener that passes a SearchBar's r0 and s0 to StateListenerCompat.addListener
 * when the bar is attached and to removeListener when it is detached. This keeps the two calls
 * paired over each attach and detach cycle.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.search.SearchBar;

import support.StateListenerCompat;

public final class SearchBarAttachListener implements View.OnAttachStateChangeListener {
    public final SearchBar searchBar;

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        SearchBar searchBar = this.searchBar;
        StateListenerCompat.addListener(searchBar.r0, searchBar.s0);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        SearchBar searchBar = this.searchBar;
        StateListenerCompat.removeListener(searchBar.r0, searchBar.s0);
    }

    public SearchBarAttachListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }
}

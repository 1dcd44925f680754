/*
 * Handles the keyboard's go, search and done actions on the TabFragment's etSearch field.
 * Non-empty text is normalized and passed to goToSearch, and the soft keyboard is hidden either
 * way. An empty field starts no search, but the action is still reported as handled.
 */
package app.dashboard.observers;

import android.text.Editable;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import databinding.FragmentTabBinding;

import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final TabFragment tabFragment;

    public SearchEditorActionListener(TabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        TabFragment tabFragment = this.tabFragment;
        Intrinsics.checkNotNullParameter(tabFragment, "this$0");
        boolean handled = false;
        // Go, search and done actions
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            FragmentTabBinding binding = tabFragment.binding;
            Intrinsics.checkNotNull(binding);
            boolean hasText = true;
            // Emptiness is judged on the raw text, so a field holding only spaces still counts as
            // having text.
            if (binding.etSearch.getText().toString().length() <= 0) {
                hasText = false;
            }
            if (hasText) {
                Editable text = binding.etSearch.getText();
                if (text != null) {
                    String query = text.toString();
                    if (query != null) {
                        // Unlike the URL field listeners, this one passes the text on untrimmed.
                        tabFragment.goToSearch(tabFragment.normalizeUrl(query));
                    }
                }
            }
            // The keyboard is hidden even when no search ran. A null input service skips only this
            // step.
            InputMethodManager inputMethodManager = (InputMethodManager) tabFragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
            }
            handled = true;
        }
        // Returning true stops the TextView's default handling for the three actions. Other action
        // ids return false.
        return handled;
    }
}

/*
 * Handles the keyboard's go, search and done actions on a TabFragment's etSearch field. The
 * field's trimmed text goes through the fragment's normalizeUrl and then to goToSearch, and then
 * the soft keyboard is hidden. SearchEditorActionListener reads the same field but skips empty
 * text, and it does not trim.
 */
package app.dashboard.observers;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import databinding.FragmentTabBinding;

import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AltUrlEditorActionListener implements TextView.OnEditorActionListener {
    public final TabFragment tabFragment;

    public AltUrlEditorActionListener(TabFragment tabFragment) {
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
            // The text is trimmed and goes through normalizeUrl. An empty field is not filtered
            // out here.
            String query = StringsKt.trim((CharSequence) binding.etSearch.getText().toString()).toString();
            tabFragment.goToSearch(tabFragment.normalizeUrl(query));

            // The keyboard is hidden only after goToSearch returns, using the field's window
            // token. A null input service skips just this step.
            InputMethodManager inputMethodManager = (InputMethodManager) tabFragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
            }
            handled = true;
        }
        // Returning true marks the action as consumed, so the TextView does no default handling.
        // Any other action id returns false and is left to the platform.
        return handled;
    }
}

package app.dashboard.observers;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import databinding.FragmentTabBinding;

import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * On go, search or done, loads the search bar's text as a page and hides the keyboard.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final TabFragment tabFragment;

    public SearchEditorActionListener(TabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        TabFragment tabFragment = this.tabFragment;
        TabFragment.Companion companion = TabFragment.CompanionObject;
        Intrinsics.checkNotNullParameter(tabFragment, "this$0");
        boolean z = false;
        // Go, search and done actions
        if (i == 2 || i == 3 || i == 6) {
            FragmentTabBinding fragmentNativeBinding = tabFragment.binding;
            Intrinsics.checkNotNull(fragmentNativeBinding);
            boolean z2 = true;
            // An empty field skips loading, but the keyboard is still hidden and the action is
            // still consumed.
            if (fragmentNativeBinding.etSearch.getText().toString().length() <= 0) {
                z2 = false;
            }
            if (z2) {
                FragmentTabBinding fragmentNativeBinding2 = tabFragment.binding;
                Intrinsics.checkNotNull(fragmentNativeBinding2);
                Editable text = fragmentNativeBinding2.etSearch.getText();
                if (text != null) {
                    String obj = text.toString();
                    if (obj != null) {
                        // Unlike the URL field listeners, the text skips fb.p_2.U and goes to
                        // loadPage instead of goToSearch.
                        tabFragment.loadPage(tabFragment.normalizeUrl(obj));
                    }
                }
            }
            InputMethodManager inputMethodManager = (InputMethodManager) tabFragment.requireContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                FragmentTabBinding fragmentNativeBinding3 = tabFragment.binding;
                Intrinsics.checkNotNull(fragmentNativeBinding3);
                inputMethodManager.hideSoftInputFromWindow(fragmentNativeBinding3.etSearch.getWindowToken(), 0);
            }
            // True consumes the action. Other action codes return false.
            z = true;
        }
        return z;
    }
}

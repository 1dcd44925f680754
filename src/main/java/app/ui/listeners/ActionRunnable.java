/*
 * Runnable whose action is chosen by an id fixed at construction, casting the shared target field
 * to the type each case needs. Id 0 takes focus away from a SearchView's edit text and hides the
 * soft keyboard. Id 1 passes a FirebaseInstallations instance to its static method b. Any other id
 * re-enables a TabFragment's settings button.
 */
package app.ui.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchView;
import com.google.firebase.installations.FirebaseInstallations;

import databinding.FragmentTabBinding;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import video.master.downloader.dashboardui.tab.TabFragment;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ActionRunnable implements Runnable {
    public final int id;

    public final Object target;

    public ActionRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.id) {
            case 0:
                SearchView searchView = (SearchView) obj;
                // Focus is cleared from the edit text first and requested on view C when it is
                // present, so the field no longer holds input before the keyboard is hidden.
                searchView.getEditText().clearFocus();
                View view = searchView.C;
                if (view != null) {
                    view.requestFocus();
                }
                View inputView = searchView.getEditText();
                // When the search view uses the window insets controller and one is found, the IME
                // is hidden through it and the method returns. Otherwise, including when no
                // controller exists, it falls back to InputMethodManager.
                if (searchView.isUseWindowInsetsController()) {
                    WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(inputView);
                    if (controller != null) {
                        controller.hide(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(inputView.getContext(), InputMethodManager.class);
                // A null InputMethodManager leaves the keyboard as it is, and every path ends the
                // run here.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                    return;
                }
                return;
            case 1:
                FirebaseInstallations.b((FirebaseInstallations) obj);
                return;
            default:
                TabFragment tabFragment = (TabFragment) obj;
                TabFragment.Companion companion = TabFragment.CompanionObject;
                // Both the fragment and its binding must be non-null at this point, since the
                // intrinsic checks throw otherwise.
                Intrinsics.checkNotNullParameter(tabFragment, "this$0");
                FragmentTabBinding searchBarBinding = tabFragment.binding;
                Intrinsics.checkNotNull(searchBarBinding);
                // Enabled and clickable are separate View flags, so both are set back to true.
                searchBarBinding.btnSetting.setEnabled(true);
                FragmentTabBinding searchBarBinding2 = tabFragment.binding;
                Intrinsics.checkNotNull(searchBarBinding2);
                searchBarBinding2.btnSetting.setClickable(true);
                return;
        }
    }
}

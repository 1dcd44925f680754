/*
 * Click handler whose action is chosen by the id given at construction, with target cast to the
 * type that id expects. Id 0 empties a SearchView's text and gives it focus with the keyboard
 * shown.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.search.SearchView;

import sheets.PrivateFileMenuSheet;

public final class ActionClickListener implements View.OnClickListener {
    public final int id;

    public final Object target;

    public ActionClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                SearchView searchView = (SearchView) target;
                searchView.getEditText().setText("");
                searchView.requestFocusAndShowKeyboard();
                return;
            default:
                // Every id other than 0 ends up here and reports "GoToWebSite" with the sheet's
                // download before dismissing the sheet, so the target must be a
                // PrivateFileMenuSheet or the cast throws.
                PrivateFileMenuSheet privateFileMenuSheet = (PrivateFileMenuSheet) target;
                privateFileMenuSheet.listener.accept("GoToWebSite", privateFileMenuSheet.download);
                privateFileMenuSheet.dismiss();
                return;
        }
    }
}

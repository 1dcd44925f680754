/*
 * Text-selection action mode callback for the pin view: it removes the autofill item from the menu
 * and returns true so the mode still starts.
 */
package video.master.downloader.ui.pinView;

import android.view.ActionMode;
import android.view.Menu;

public final class PinActionModeCallback extends PinView.ActionModeCallbackBase {

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        menu.removeItem(android.R.id.autofill);
        return true;
    }

}

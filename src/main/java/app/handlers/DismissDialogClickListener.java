package app.handlers;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog passed in at construction. Each instance only ever closes that one dialog.
 */
public final class DismissDialogClickListener implements android.view.View.OnClickListener {
    private final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /** The form the list screens use for their dialogs' cancel buttons; the number is not used. */
    public DismissDialogClickListener(Dialog dialog, int type) {
        this(dialog);
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

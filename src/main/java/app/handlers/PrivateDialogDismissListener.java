/*
 * Shared, stateless dialog button listener that only dismisses the dialog whose button was
 * pressed.
 */
package app.handlers;

import android.content.DialogInterface;

public final class PrivateDialogDismissListener implements DialogInterface.OnClickListener {
    public static final PrivateDialogDismissListener INSTANCE = new PrivateDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

/*
 * Shared dialog button listener that closes the dialog whichever button was pressed. It holds no
 * state, so its one INSTANCE can serve any number of dialogs.
 */
package app.handlers;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsappBusinessDialogDismissListener implements DialogInterface.OnClickListener {

    public static final WhatsappBusinessDialogDismissListener INSTANCE = new WhatsappBusinessDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }
}

/*
 * Stateless dialog button listener that dismisses the dialog for any button index, so the single
 * INSTANCE can be reused. checkNotNullParameter throws if the dialog passed in is null.
 */
package app.handlers;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [DialogInterface.OnClickListener] that dismisses the dialog when triggered.
 */
public final class WhatsappDialogDismissListener implements DialogInterface.OnClickListener {
    public static final WhatsappDialogDismissListener INSTANCE = new WhatsappDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }
}

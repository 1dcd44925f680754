package app.handlers;

import android.content.DialogInterface;

import video.master.downloader.activity.WhatsappActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * A [DialogInterface.OnClickListener] that dismisses the dialog when triggered.
 */
public final class WhatsappDialogDismissListener implements DialogInterface.OnClickListener {
    public static final WhatsappDialogDismissListener instance = new WhatsappDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int initMarker = WhatsappActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }
}

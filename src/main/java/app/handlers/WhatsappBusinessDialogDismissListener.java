package app.handlers;

import android.content.DialogInterface;

import video.master.downloader.activity.WhatsappBusinessActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WhatsappBusinessDialogDismissListener implements DialogInterface.OnClickListener {

    public static final WhatsappBusinessDialogDismissListener instance = new WhatsappBusinessDialogDismissListener();
    /** The name WhatsappBusinessActivity uses. */
    public static final WhatsappBusinessDialogDismissListener INSTANCE = instance;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }
}

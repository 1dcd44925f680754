/*
 * Shared, stateless listener used as the OK button of the video properties dialog; it only
 * dismisses that dialog.
 */
package app.handlers;

import android.content.DialogInterface;

public final class VideoDialogDismissListener implements DialogInterface.OnClickListener {
    public static final VideoDialogDismissListener INSTANCE = new VideoDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

/*
 * Closes the given dialog and then asks the SplashNewActivity to open its next screen, in that
 * order.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import video.master.downloader.activity.SplashNewActivity;

public final class SplashDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SplashNewActivity activity;

    public SplashDialogDismissListener(Dialog dialog, SplashNewActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.openNextScreen();
    }
}

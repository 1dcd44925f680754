/*
 * Bridges a view click to the static WhatsappBusinessActivity.launchFolderPicker by holding the
 * two arguments that call needs, so one instance can be set as a click listener and run the call
 * later.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import video.master.downloader.activity.WhatsappBusinessActivity;

/**
 * Forwards the click to WhatsappBusinessActivity.launchFolderPicker with the activity and dialog
 * captured at construction.
 */
public final class WhatsappBusinessDialogClickListener implements View.OnClickListener {
    public final WhatsappBusinessActivity activity;
    public final Dialog dialog;

    public WhatsappBusinessDialogClickListener(WhatsappBusinessActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so each click passes the same activity and dialog again.
        WhatsappBusinessActivity.launchFolderPicker(this.activity, this.dialog);
    }
}

/*
 * Click listener that holds a WhatsappActivity and a Dialog. On any click it passes both to the
 * static WhatsappActivity.requestFolderAccess, and the clicked view is ignored.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import video.master.downloader.activity.WhatsappActivity;

/**
 * Generic dialog action used for WhatsApp integration.
 */
public final class WhatsappDialogClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;
    public final Dialog dialog;

    public WhatsappDialogClickListener(WhatsappActivity whatsappActivity, Dialog dialog) {
        this.activity = whatsappActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WhatsappActivity.requestFolderAccess(activity, dialog);
    }
}

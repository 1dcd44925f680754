/*
 * Handles a tap in one of two ways, chosen by kind. Kind 0 closes an IntroWhatsAppActivity. Any
 * other value reports a "Delete" choice for a PrivateFileMenuSheet's download to the sheet's
 * listener, then dismisses the sheet.
 */
package app.handlers;

import android.view.View;

import sheets.PrivateFileMenuSheet;
import video.master.downloader.activity.IntroWhatsAppActivity;

// Click listener shared by two screens; kind selects which one it serves.
public final class FinishOrDeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                IntroWhatsAppActivity introWhatsAppActivity = (IntroWhatsAppActivity) owner;
                introWhatsAppActivity.finish();
                return;
            }
            default: {
                // Every kind other than 0 reaches this branch, so owner must then be a
                // PrivateFileMenuSheet or the cast throws ClassCastException.
                PrivateFileMenuSheet privateFileMenuSheet = (PrivateFileMenuSheet) owner;
                privateFileMenuSheet.listener.accept("Delete", privateFileMenuSheet.download);
                privateFileMenuSheet.dismiss();
                return;
            }
        }
    }

    public FinishOrDeleteClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

/*
 * Runs one of two click actions chosen by caseId. Case 0 opens IntroWhatsAppActivity from a
 * GalleryActivity. Any other value reports a "Download_Location" request with the DownloadSheet's
 * item and then closes that sheet. The target must match the type its case casts to.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import sheets.DownloadSheet;
import video.master.downloader.activity.GalleryActivity;
import video.master.downloader.activity.IntroWhatsAppActivity;

public final class GalleryClickListener implements View.OnClickListener {
    // Selects which of the shared click actions this listener runs for its target.
    public final int caseId;
    public final Object target;

    public GalleryClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                Context activity = (GalleryActivity) this.target;
                activity.startActivity(new Intent(activity, IntroWhatsAppActivity.class));
                return;
            }
            default: {
                DownloadSheet sheet = (DownloadSheet) this.target;
                // The callback runs before dismiss, so it still sees the sheet's current item.
                sheet.callback.accept("Download_Location", sheet.item);
                sheet.dismiss();
                return;
            }
        }
    }
}

/*
 * Routes a click to one of three actions chosen by the kind code. Kinds 0 and 1 send a back press
 * to the image preview or the business-chat activity. Every other kind closes all tabs through a
 * tab menu sheet's listener and then dismisses the sheet.
 */
package app.handlers;

import android.view.View;

import sheets.TabMenuSheet;
import video.master.downloader.activity.ImagePreviewActivity;
import video.master.downloader.activity.WhatsappBusinessActivity;

public final class BackPressClickListener implements android.view.View.OnClickListener {
    private final int kind;
    private final Object target;

    public BackPressClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target is cast only here, so a target of the wrong class for its kind surfaces as a
        // ClassCastException on click.
        switch (kind) {
            case 0: {
                ImagePreviewActivity activity = (ImagePreviewActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                WhatsappBusinessActivity whatsappActivity = (WhatsappBusinessActivity) target;
                whatsappActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                TabMenuSheet sheet = (TabMenuSheet) target;
                sheet.tabListener.onCloseAllTabs();
                sheet.dismiss();
            }
        }
    }
}

/*
 * Runs one of two click actions chosen by caseId. Case 0 opens IntroWhatsAppActivity from a
 * WhatsappBusinessActivity. Any other value marks "BookMarks" as the TabMenuSheet's clicked
 * option. It then looks up an ad unit id for the bookmarks screen and button, and shows an
 * interstitial through the sheet's ads manager. The target must match the type its case casts to.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.AdConstants;
import sheets.TabMenuSheet;
import video.master.downloader.activity.IntroWhatsAppActivity;
import video.master.downloader.activity.WhatsappBusinessActivity;
import video.master.downloader.utlis.UtilFunction;

public final class WhatsappBusinessClickListener implements View.OnClickListener {
    // Selects which of the shared click actions this listener runs for its target.
    public final int caseId;
    public final Object target;

    public WhatsappBusinessClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                Context activity = (WhatsappBusinessActivity) this.target;
                activity.startActivity(new Intent(activity, IntroWhatsAppActivity.class));
                return;
            }
            default: {
                TabMenuSheet sheet = (TabMenuSheet) this.target;
                // The option is recorded on the sheet before the ad request is made.
                sheet.clickedOption = "BookMarks";
                UtilFunction.Companion utils = UtilFunction.Companion;
                String adKey = AdConstants.SCREEN_BOOKMARKS;
                String commonKey = AdConstants.INTERSTITIAL;
                String secondaryKey = AdConstants.BUTTON_BOOKMARKS;
                // The ad unit id comes from the bookmarks screen, interstitial and
                // bookmarks-button keys; the sheet's existing adType is passed alongside it.
                sheet.adUnitId = utils.getButtonSettingValue(adKey, commonKey, secondaryKey);
                sheet.getAdsManager().showInterstitialAd(sheet.adUnitId, adKey, sheet.adType, secondaryKey);
                return;
            }
        }
    }
}

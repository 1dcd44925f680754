package sheets;

import android.view.View;

import app.core.AdConstants;

/**
 * A tab menu entry that runs after the menu's interstitial: it records the option ("newTab",
 * "History") for TabMenuSheet.onAdDismissed and shows the ad.
 */
public final class TabMenuOptionClickListener implements View.OnClickListener {
    public final TabMenuSheet sheet;
    public final String option;

    public TabMenuOptionClickListener(TabMenuSheet sheet, String option) {
        this.sheet = sheet;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        sheet.clickedOption = option;
        sheet.getAdsManager().showInterstitialAd(sheet.interstitialId, AdConstants.SCREEN_TAB_MENU,
                sheet.adType, option);
    }
}

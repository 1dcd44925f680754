/*
 * Handles a tap on the how-to-download button. It records the pending action on the fragment,
 * locks the button briefly and shows an interstitial ad for that button's placement.
 */
package app.finished.actions;

import android.view.View;

import ads.InterstitialAdManager;
import app.core.AdConstants;

import video.master.downloader.dashboardui.finished.FinishedFragment;
import video.master.downloader.utlis.UtilFunction;

public final class HowToDownloadClickListener implements View.OnClickListener {
    public final FinishedFragment fragment;

    public HowToDownloadClickListener(FinishedFragment finishedFragment) {
        this.fragment = finishedFragment;
    }

    @Override
    public final void onClick(View view) {
        // Stored on the fragment before the ad is requested, naming the button that started it.
        fragment.pendingAdAction = "how_to_download";
        fragment.binding.btnHowToDownload.setEnabled(false);
        fragment.binding.btnHowToDownload.setClickable(false);
        // The button is enabled again after a short delay
        fragment.mainHandler.postDelayed(new EnableHowToButtonRunnable(fragment), 1500L);
        UtilFunction.Companion utils = UtilFunction.Companion;
        String screen = AdConstants.SCREEN_FINISHED;
        String adFormat = AdConstants.INTERSTITIAL;
        String placement = AdConstants.BUTTON_HOW_TO_DOWNLOAD;
        // The ad unit id is kept in fragment.adUnitId and also passed to showInterstitialAd,
        // together with the screen, the fragment's provider and the placement.
        String adUnitId = fragment.adUnitId = utils.getButtonSettingValue(screen, adFormat, placement);
        InterstitialAdManager adsManager = fragment.adLoader;
        adsManager.showInterstitialAd(adUnitId, screen, fragment.adProvider, placement);
    }
}

package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.core.AdConstants;
import video.master.downloader.activity.SettingActivity;
import video.master.downloader.utlis.UtilFunction;

// Confirms the lock dialog: disables the button for a moment and shows an interstitial ad.
public final class LockConfirmClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final TextView textView;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // pendingAction is set before the ad is requested.
        activity.pendingAction = "btn_yes";
        textView.setEnabled(false);
        textView.setClickable(false);
        activity.handler.postDelayed(() -> { textView.setEnabled(true); textView.setClickable(true); }, 1500L);
        UtilFunction.Companion utilFunction = UtilFunction.Companion;
        String adKey = AdConstants.SCREEN_SETTINGS;
        String adType = AdConstants.INTERSTITIAL;
        String adPlacement = AdConstants.BUTTON_CLEAR_HISTORY;
        // The ad unit from getButtonAdType is stored in interstitialAdId. It is then passed to
        // showInterstitialAd with interstitialAdType.
        activity.interstitialAdId = utilFunction.getButtonAdType(adKey, adType, adPlacement);
        activity.getAdsManager().showInterstitialAd(activity.interstitialAdId, adKey, activity.interstitialAdType, adPlacement);
        // The dialog is dismissed last, after the ad request has been made.
        dialog.dismiss();
    }

    public LockConfirmClickListener(SettingActivity settingActivity, TextView textView, Dialog dialog) {
        activity = settingActivity;
        this.textView = textView;
        this.dialog = dialog;
    }
}

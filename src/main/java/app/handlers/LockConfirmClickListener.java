package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.core.AdConstants;
import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.activity.SettingActivity;
import video.master.downloader.utlis.UtilFunction;

// Confirms the lock dialog: disables the button for a moment and shows an interstitial ad.
public final class LockConfirmClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final TextView textView;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        TextView textView = this.textView;
        Dialog dialog = this.dialog;
        int none = SettingActivity.FLAG_NONE;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        Intrinsics.checkNotNullParameter(textView, "$btnLock");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // pendingAction is set before the ad is requested.
        settingActivity.pendingAction = "btn_yes";
        textView.setEnabled(false);
        textView.setClickable(false);
        settingActivity.handler.postDelayed(() -> { textView.setEnabled(true); textView.setClickable(true); }, 1500L);
        UtilFunction.Companion utilFunction = UtilFunction.Companion;
        AdConstants adConstants = AdConstants.INSTANCE;
        String adKey = AdConstants.SCREEN_SETTINGS;
        String adType = AdConstants.INTERSTITIAL;
        String adPlacement = AdConstants.BUTTON_CLEAR_HISTORY;
        // The ad unit from getButtonAdType is stored in searchEngineUrl. It is then passed to
        // showInterstitialAd with searchEngine.
        settingActivity.searchEngineUrl = utilFunction.getButtonAdType(adKey, adType, adPlacement);
        settingActivity.getAdsManager().showInterstitialAd(settingActivity.searchEngineUrl, adKey, settingActivity.searchEngine, adPlacement);
        // The dialog is dismissed last, after the ad request has been made.
        dialog.dismiss();
    }

    public LockConfirmClickListener(SettingActivity settingActivity, TextView textView, Dialog dialog) {
        activity = settingActivity;
        this.textView = textView;
        this.dialog = dialog;
    }
}

/*
 * Handles the unlock choice on the private files screen. It records "unlock" as the activity's
 * pending action and disables the button, posting UnlockButtonRunnable 1500 ms later. It then
 * derives the button ad type from the screen, interstitial and unlock keys and shows an
 * interstitial with that type. The dialog closes last.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.core.AdConstants;
import ads.InterstitialAdManager;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.utlis.UtilFunction;
import kotlin.jvm.internal.Intrinsics;

public final class LockButtonClickListener implements android.view.View.OnClickListener {
    private final PrivateFileListActivity activity;
    private final TextView lockButton;
    private final Dialog dialog;

    public LockButtonClickListener(PrivateFileListActivity activity, TextView textView, Dialog dialog) {
        this.activity = activity;
        this.lockButton = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.pendingAction = "unlock";
        // The button is both disabled and made unclickable, so repeated taps are ignored until the
        // posted runnable runs on the activity's handler.
        lockButton.setEnabled(false);
        lockButton.setClickable(false);
        activity.handler.postDelayed(new UnlockButtonRunnable(lockButton), 1500L);
        UtilFunction.Companion companion = UtilFunction.Companion;
        String adSection = AdConstants.SCREEN_PRIVATE_FILES;
        String adStringsKey = AdConstants.INTERSTITIAL;
        String unlockAdKey = AdConstants.BUTTON_UNLOCK;
        String buttonAdType = companion.getButtonAdType(adSection, adStringsKey, unlockAdKey);
        // The ad type is stored on the activity before the ad manager is called, so the activity
        // already holds it while the ad is shown.
        activity.buttonAdType = buttonAdType;
        InterstitialAdManager interstitialAdManager = activity.adsManager;
        // adsManager is a late-initialised property: reading it unset throws
        // UninitializedPropertyAccessException, and the following throw is never reached.
        if (interstitialAdManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
        interstitialAdManager.showInterstitialAd(buttonAdType, adSection, activity.interstitialAdType, unlockAdKey);
        // The dialog closes only after showInterstitialAd returns; if adsManager is unset, the
        // exception above skips this dismiss.
        dialog.dismiss();
    }
}

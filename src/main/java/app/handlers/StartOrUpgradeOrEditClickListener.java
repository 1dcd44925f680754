/*
 * Click handler shared by three screens, with type choosing the branch. 0 shows the after-splash
 * interstitial for the start button and locks that button, 1 opens the upgrade plan screen with a
 * slide-up transition, and any other value reports "edit" for a bookmark sheet's position and then
 * dismisses the sheet. target must match the type its branch casts to, or a ClassCastException
 * follows.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import ads.InterstitialAdManager;
import ic.ActivityAfterSplashBinding;
import sheets.BookmarksSheet;
import app.core.AdConstants;
import video.master.downloader.R;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.activity.AfterSplashActivity;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StartOrUpgradeOrEditClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are special. Every other value goes to the bookmark branch.
     */
    public final int type;

    public final Object target;

    public StartOrUpgradeOrEditClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch ( this.type ) {
            case 0 :
                AfterSplashActivity splashActivity = (AfterSplashActivity) this.target;
                InterstitialAdManager adsManager = splashActivity.adsManager;
                if (adsManager != null) {
                    String adName = splashActivity.interstitialAdId;
                    // The ad is requested before the button is disabled, so a missing binding
                    // throws only after the ad call has been made.
                    adsManager.showInterstitialAd(adName, AdConstants.SCREEN_AFTER_SPLASH, splashActivity.interstitialAdType,
                            AdConstants.BUTTON_START);
                    ActivityAfterSplashBinding binding = splashActivity.binding;
                    if (binding != null) {
                        binding.startButton.setEnabled(false);
                        ActivityAfterSplashBinding binding2 = splashActivity.binding;
                        if (binding2 != null) {
                            binding2.startButton.setClickable(false);
                            // The button stays disabled and unclickable until the runnable posted
                            // here runs 1500 ms later.
                            splashActivity.handler.postDelayed(new EnableButtonRunnable(splashActivity, 2), 1500L);
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // This is reached when adsManager was never set, and the start button is left
                // untouched.
                Intrinsics.throwUninitializedProperty("adsManager");
                throw null;
            case 1 :
                VisibleDownloadedFileListActivity fileListActivity = (VisibleDownloadedFileListActivity) this.target;
                fileListActivity.startActivity(new Intent(fileListActivity, ActivityUpgradePlan.class));
                fileListActivity.overridePendingTransition(
                        R.anim.slide_in_up,
                        R.anim.slide_out_up);
                return;
            default :
                BookmarksSheet bookmarksSheet = (BookmarksSheet) this.target;
                // The callback hears of the edit before the sheet closes.
                bookmarksSheet.listener.Itemclick("edit", bookmarksSheet.position);
                bookmarksSheet.dismiss();
                return;
        }
    }
}

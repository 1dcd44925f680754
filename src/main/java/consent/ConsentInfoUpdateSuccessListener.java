package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.handlers.SplashInterstitialCallback;
import video.master.downloader.activity.SplashNewActivity;

/**
 * The consent information is up to date: the consent form shows if it is required, and once it is
 * dismissed (or not needed) the splash goes on to its interstitial.
 */
public final class ConsentInfoUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashNewActivity activity;

    public ConsentInfoUpdateSuccessListener(SplashNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new SplashInterstitialCallback(activity));
    }
}

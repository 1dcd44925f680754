/*
 * Runs when the consent form is dismissed, whether or not an error is reported. It shows the
 * splash interstitial, using the activity's ad unit id and ad type with the splash-screen and
 * start-button keys. The activity's interstitial manager must already be set, or the call throws.
 */
package app.handlers;

import java.util.Arrays;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import ads.InterstitialAdManager;
import app.core.AdConstants;
import video.master.downloader.activity.SplashNewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SplashInterstitialCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashNewActivity activity;

    public SplashInterstitialCallback(SplashNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        InterstitialAdManager adsManager = activity.adsManagerInterstitial;
        if (adsManager == null) {
            // The exception names "adsManagerInterstitial" as the property left unset.
            Intrinsics.throwUninitializedPropertyAccessException("adsManagerInterstitial");
            throw null;
        }
        String adUnitId = activity.adUnitId;
        adsManager.showInterstitialAd(adUnitId, AdConstants.SCREEN_SPLASH, activity.adType, AdConstants.BUTTON_START);
        // Formats the error code and message; when there is no error, both arguments are null and
        // String.format prints them as "null".
        Intrinsics.checkNotNullExpressionValue(String.format("--------- %s: %s",
                Arrays.copyOf(new Object[]{error != null ? Integer.valueOf(error.getErrorCode()) : null, error != null ? error.getMessage() : null}, 2)),
                "format(format, *args)");
    }
}

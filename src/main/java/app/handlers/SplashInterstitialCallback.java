package app.handlers;

import java.util.Arrays;

import ads.InterstitialAdManager;
import app.core.AdConstants;
import video.master.downloader.activity.SplashNewActivity;
import xa.Intrinsics;

public final class SplashInterstitialCallback implements q9.b_2.a_2 {
    public final SplashNewActivity activity;

    public SplashInterstitialCallback(SplashNewActivity activity) {
        this.activity = activity;
    }

    /**
     * On this callback the activity still asks its interstitial manager to show a splash ad. error
     * may be null, and its code and message are only formatted.
     */
    @Override
    public final void a(q9.e_2 error) {
        SplashNewActivity activity = this.activity;
        InterstitialAdManager adsManager = activity.adsManagerInterstitial;
        if (adsManager == null) {
            // adsManagerInterstitial must be initialised before this callback fires.
            Intrinsics.throwUninitializedPropertyAccessException("adsManagerInterstitial");
            throw null;
        }
        String adUnitId = activity.adUnitId;
        adsManager.showAd(adUnitId, AdConstants.splashAdKey, activity.secondaryAdUnitId, AdConstants.splashSecondaryAdKey);
        Intrinsics.checkNotNullExpressionValue(String.format("--------- %s: %s",
                Arrays.copyOf(new Object[]{error != null ? Integer.valueOf(error.a) : null, error != null ? error.b : null}, 2)),
                "format(format, *args)");
    }
}

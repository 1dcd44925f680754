package ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

import app.core.AdConstants;

import video.master.downloader.utlis.UtilFunction;

import xa.l_2;

/**
 * Failure listener for a native request. On failure it reports under PRIMARY_AD_TYPE and retries
 * once with fallbackAdUnitId.
 */
public final class NativeAdFallbackListener extends AdListener {
    private final NativeAdLoader owner;
    private final String adsFormat;
    private final String screenName;

    public NativeAdFallbackListener(NativeAdLoader owner, String adsFormat, String screenName) {
        this.owner = owner;
        this.adsFormat = adsFormat;
        this.screenName = screenName;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError p0) {
        l_2.f(p0, "p0");
        super.onAdFailedToLoad(p0);
        // Throws NullPointerException here if owner is null, before anything is reported.
        Objects.requireNonNull(owner);
        UtilFunction.Companion companion = UtilFunction.companion;
        Context context = owner.context;
        l_2.c(context);
        companion.reportAdShown(context, AdConstants.PRIMARY_AD_TYPE, adsFormat, screenName, AdConstants.AD_FAILED);
        NativeAdLoader loader = this.owner;
        String adsFormat = this.adsFormat;
        String screenName = this.screenName;

        // Fall back to the secondary native unit
        if (loader.fallbackAdUnitId.length() > 0 && !l_2.a(loader.fallbackAdUnitId, "DNF")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            l_2.e(adRequest, "Builder().build()");
            Context context2 = loader.context;
            l_2.c(context2);
            // The retry is skipped when fallbackAdUnitId is empty or "DNF". It is built with other
            // listeners rather than this one, so its failure does not start another retry from
            // this class.
            AdLoader adLoader = new AdLoader.Builder(context2, loader.fallbackAdUnitId)
                    .forNativeAd(new SecondaryNativeAdListener2(loader, adsFormat, screenName))
                    .withAdListener(new NativeAdTrackingListener(loader, adsFormat, screenName))
                    .build();
            l_2.e(adLoader, "private fun loadAdWithUn\u2026dRequest)\n        }\n    }");
            adLoader.loadAd(adRequest);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // On success only the owner null check runs; nothing is reported here.
        Objects.requireNonNull(this.owner);
    }
}

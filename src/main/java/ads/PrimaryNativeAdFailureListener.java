/*
 * Serves as the AdListener for a native ad load on the primary unit of a NativeAdLoader. On
 * failure it reports through UtilFunction.Companion.reportAdShown with the ad format and screen
 * name. It then builds a second native load on the owner's fallbackAdUnitId, with
 * SecondaryNativeAdListener receiving a loaded ad and SecondaryNativeAdTrackingListener as its
 * AdListener. onAdLoaded only runs the superclass callback and a null check on owner.
 */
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

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryNativeAdFailureListener extends AdListener {
    private final NativeAdLoader owner;
    private final String adsFormat;
    private final String screenName;

    public PrimaryNativeAdFailureListener(NativeAdLoader owner, String adsFormat, String screenName) {
        this.owner = owner;
        this.adsFormat = adsFormat;
        this.screenName = screenName;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdFailedToLoad(p0);
        // Throws NullPointerException before anything else if the listener was built with a null
        // owner.
        Objects.requireNonNull(owner);
        Context context = owner.context;
        Intrinsics.checkNotNull(context);
        UtilFunction.Companion.reportAdShown(context, AdConstants.PRIMARY_AD_TYPE, adsFormat, screenName, AdConstants.EVENT_FAILURE);
        NativeAdLoader loader = this.owner;
        String adsFormat = this.adsFormat;
        String screenName = this.screenName;

        // Fall back to the secondary native unit
        if (loader.fallbackAdUnitId.length() > 0 && !Intrinsics.areEqual(loader.fallbackAdUnitId, "DNF")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            Intrinsics.checkNotNull(loader.context);
            AdLoader adLoader = new AdLoader.Builder(loader.context, loader.fallbackAdUnitId)
                    .forNativeAd(new SecondaryNativeAdListener(loader, adsFormat, screenName))
                    .withAdListener(new SecondaryNativeAdTrackingListener(loader, adsFormat, screenName))
                    .build();
            Intrinsics.checkNotNullExpressionValue(adLoader, "private fun loadAdWithUn\u2026dRequest)\n        }\n    }");
            adLoader.loadAd(adRequest);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Objects.requireNonNull(this.owner);
    }
}

/*
 * Handles load events for a native ad requested on the fallback unit. On failure it reports under
 * the secondary type. Then, if the loader's primary ID is neither empty nor "DNF", it starts one
 * more request on that unit with PrimaryNativeAdListener and the terminal
 * PrimaryNativeAdTrackingListener. A success only calls the base AdListener method.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.core.AdConstants;
import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.utlis.UtilFunction;

public final class SecondaryNativeAdFailureListener extends AdListener {
    public SecondaryNativeAdFailureListener(NativeAdLoader loader, String adsFormat, String screenName) {
        this.loader = loader;
        // Despite the field's name, it holds the ad format, which is passed on as the format for
        // reports and for the retry.
        this.adsType = adsFormat;
        this.screenName = screenName;
    }

    public final NativeAdLoader loader;
    public final String adsType;
    public final String screenName;

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();

        // throws if the loader is null
        loader.getClass();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);

        // throws if the loader is null
        loader.getClass();

        Intrinsics.checkNotNull(loader.context);
        UtilFunction.Companion.reportAdShown(loader.context, AdConstants.SECONDARY_AD_TYPE, adsType, screenName, AdConstants.EVENT_FAILURE);
        // An unset primary ID ends the chain after the failure report.
        if (!loader.primaryAdUnitId.isEmpty() && !Intrinsics.areEqual(loader.primaryAdUnitId, "DNF")) {
            // A new request is built for the retry instead of reusing the first one.
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            Intrinsics.checkNotNull(loader.context);

            // PrimaryNativeAdTrackingListener only reports failure, so the chain stops here rather than
            // cycling between units.
            AdLoader adLoader = new AdLoader.Builder(loader.context, loader.primaryAdUnitId)
                    .forNativeAd(new PrimaryNativeAdListener(loader,adsType,screenName))
                            .withAdListener(new PrimaryNativeAdTrackingListener(loader,adsType,screenName))
                                    .build();

            adLoader.loadAd(adRequest);
        }
    }
}

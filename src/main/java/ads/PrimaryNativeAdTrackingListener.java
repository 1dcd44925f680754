/*
 * Final listener for a native retry on the primary unit, which is started after the fallback unit
 * failed. A failure is reported under the primary type together with the ad format and screen, and
 * no further load follows. A success only calls the base AdListener method.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.core.AdConstants;
import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.utlis.UtilFunction;

public final class PrimaryNativeAdTrackingListener extends AdListener {
    public PrimaryNativeAdTrackingListener(NativeAdLoader loader, String adsFormat, String screenName) {
        this.loader = loader;
        this.adsType = adsFormat;
        this.screenName = screenName;
    }

    public final NativeAdLoader loader;
    public final String adsType;
    public final String screenName;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        // Throws NullPointerException before any report if the loader has no context.
        Intrinsics.checkNotNull(loader.context);
        UtilFunction.Companion.reportAdShown(loader.context, AdConstants.PRIMARY_AD_TYPE, adsType, screenName, AdConstants.EVENT_FAILURE);
        // throws if the loader is null
        loader.getClass();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // throws if the loader is null
        loader.getClass();
    }
}

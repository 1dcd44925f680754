package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.core.AdConstants;
import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.utlis.UtilFunction;

/**
 * Terminal listener like PrimaryNativeAdTrackingListener, but failures are reported under the fallback
 * type. No further load is started.
 */
public final class SecondaryNativeAdTrackingListener extends AdListener {
    public SecondaryNativeAdTrackingListener(NativeAdLoader loader, String adsFormat, String screenName) {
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
        // Throws before anything is reported if the loader has no context.
        Intrinsics.checkNotNull(loader.context);
        UtilFunction.Companion.reportAdShown(loader.context, AdConstants.SECONDARY_AD_TYPE, adsType, screenName, AdConstants.EVENT_FAILURE);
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

package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import app.core.AdConstants;

import video.master.downloader.utlis.AppConfigNew;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryNativeAdListener2 implements NativeAd.OnNativeAdLoadedListener {
    private final NativeAdLoader owner;
    private final String adsFormat;
    private final String screenName;

    public SecondaryNativeAdListener2(NativeAdLoader owner, String adsFormat, String screenName) {
        this.owner = owner;
        this.adsFormat = adsFormat;
        this.screenName = screenName;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        Intrinsics.checkNotNullParameter(unifiedNativeAd, "unifiedNativeAd");
        // placement and the shared nativeAd are set before showNativeAd runs with the fallback
        // unit id. The static field keeps only the latest ad.
        owner.placement = AdConstants.SECONDARY_AD_TYPE;
        AppConfigNew.nativeAd = unifiedNativeAd;
        owner.showNativeAd(adsFormat, screenName, owner.fallbackAdUnitId);
    }
}

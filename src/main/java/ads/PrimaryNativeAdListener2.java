package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import app.core.AdConstants;

import video.master.downloader.utlis.AppConfigNew;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryNativeAdListener2 implements NativeAd.OnNativeAdLoadedListener {
    private final NativeAdLoader owner;
    private final String adsFormat;
    private final String screenName;

    public PrimaryNativeAdListener2(NativeAdLoader owner, String adsFormat, String screenName) {
        this.owner = owner;
        this.adsFormat = adsFormat;
        this.screenName = screenName;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        Intrinsics.checkNotNullParameter(unifiedNativeAd, "unifiedNativeAd");
        // placement and the shared nativeAd are set before showNativeAd runs. The static field is
        // overwritten, so only the most recently loaded ad is kept.
        owner.placement = AdConstants.PRIMARY_AD_TYPE;
        AppConfigNew.nativeAd = unifiedNativeAd;
        owner.showNativeAd(adsFormat, screenName, owner.primaryAdUnitId);
    }
}

/*
 * Reports the outcome of the primary-unit banner load that SecondaryBannerListener starts as a
 * fallback. It passes PRIMARY_AD_TYPE, BANNER, the screen name and EVENT_SUCCESS or EVENT_FAILURE
 * to UtilFunction.Companion.reportAdShown.
 */
package ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.core.AdConstants;

import video.master.downloader.utlis.UtilFunction;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryBannerTrackingListener extends AdListener {
    private final BannerAdLoader owner;
    private final String screenName;

    public PrimaryBannerTrackingListener(BannerAdLoader owner, String screenName) {
        this.owner = owner;
        this.screenName = screenName;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Context context = this.owner.context;
        Intrinsics.checkNotNull(context);
        UtilFunction.Companion.reportAdShown(context, AdConstants.PRIMARY_AD_TYPE, AdConstants.BANNER, this.screenName, AdConstants.EVENT_FAILURE);
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdOpened() {

    }
    @Override
    public void onAdLoaded() {
        // owner.context must still be non-null when the SDK calls back, or the check below throws.
        Context context = this.owner.context;
        Intrinsics.checkNotNull(context);
        UtilFunction.Companion.reportAdShown(context, AdConstants.PRIMARY_AD_TYPE, AdConstants.BANNER, this.screenName, AdConstants.EVENT_SUCCESS);
    }
}

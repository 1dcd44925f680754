/*
 * Handles the outcome of the first banner load when it used the secondary unit. Each outcome is
 * reported through UtilFunction.Companion.reportAdShown tagged SECONDARY_AD_TYPE and BANNER. A
 * failure starts one retry on the owner's primary unit. That retry is watched by
 * PrimaryBannerTrackingListener, which only reports, so the chain stops after two attempts.
 */
package ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;


import app.core.AdConstants;

import video.master.downloader.utlis.UtilFunction;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryBannerListener extends AdListener {
    private final BannerAdLoader owner;
    private final String screenName;

    public SecondaryBannerListener(BannerAdLoader owner, String screenName) {
        this.owner = owner;
        this.screenName = screenName;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Context context = owner.context;
        Intrinsics.checkNotNull(context);
        UtilFunction.Companion.reportAdShown(context, AdConstants.SECONDARY_AD_TYPE, AdConstants.BANNER, this.screenName, AdConstants.EVENT_FAILURE);

        BannerAdLoader loader = this.owner;
        String screenName = this.screenName;

        // Fall back to the primary banner unit
        if (loader.primaryBannerId.length() > 0 && !Intrinsics.areEqual(loader.primaryBannerId, "DNF")) {
            Intrinsics.checkNotNull(loader.context);
            // Replaces owner.adView and adds the new view to the same container; the failed
            // secondary view stays where it is.
            loader.adView = new AdView(loader.context);
            loader.adView.setAdUnitId(loader.primaryBannerId);
            loader.adView.setAdSize(AdSize.FULL_BANNER);
            if (loader.container != null) {
                loader.container.addView(loader.adView);
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");

            loader.adView.setAdListener(new PrimaryBannerTrackingListener(loader, screenName));
            loader.adView.loadAd(adRequest);
        }
    }

    @Override
    public void onAdLoaded() {
        Context context = owner.context;
        Intrinsics.checkNotNull(context);
        UtilFunction.Companion.reportAdShown(context, AdConstants.SECONDARY_AD_TYPE, AdConstants.BANNER, this.screenName, AdConstants.EVENT_SUCCESS);
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdOpened() {

    }
}

/*
 * Handles the outcome of the first banner load on the primary unit. Each outcome goes to
 * UtilFunction.Companion.reportAdShown tagged as a primary banner. A failure starts one retry on
 * the owner's secondary unit. That retry is watched by SecondaryBannerTrackingListener, which only
 * reports, so failures never bounce back and forth between the two units.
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

public final class PrimaryBannerListener extends AdListener {
    private final BannerAdLoader owner;
    private final String screenName;

    public PrimaryBannerListener(BannerAdLoader owner, String screenName) {
        this.owner = owner;
        this.screenName = screenName;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Context context = owner.context;
        Intrinsics.checkNotNull(context);
        // The failure is reported before any fallback, so it is recorded even when no secondary id
        // is set.
        UtilFunction.Companion.reportAdShown(context, AdConstants.PRIMARY_AD_TYPE, AdConstants.BANNER, this.screenName, AdConstants.EVENT_FAILURE);

        BannerAdLoader loader = this.owner;
        String screenName = this.screenName;

        // Fall back to the secondary banner unit
        if (loader.secondaryBannerId.length() > 0 && !Intrinsics.areEqual(loader.secondaryBannerId, "DNF")) {
            Intrinsics.checkNotNull(loader.context);
            // The new AdView replaces owner.adView and is added to the same container; the first
            // view is not removed here.
            loader.adView = new AdView(loader.context);
            loader.adView.setAdUnitId(loader.secondaryBannerId);
            loader.adView.setAdSize(AdSize.FULL_BANNER);
            if (loader.container != null) {
                loader.container.addView(loader.adView);
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");

            loader.adView.setAdListener(new SecondaryBannerTrackingListener(loader, screenName));
            loader.adView.loadAd(adRequest);
        }
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdOpened() {

    }
    @Override
    public void onAdLoaded() {
        Context context = this.owner.context;
        Intrinsics.checkNotNull(context);
        UtilFunction.Companion.reportAdShown(context, AdConstants.PRIMARY_AD_TYPE, AdConstants.BANNER, this.screenName, AdConstants.EVENT_SUCCESS);
    }
}

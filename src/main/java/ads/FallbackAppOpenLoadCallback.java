/*
 * Handles the second app-open load, made on the fallback unit after the primary unit failed. On
 * success it stores the ad in the shared AppConfigNew slot, clears the manager's loading guard,
 * stamps the load time for the 3-hour age check and sets placement to the secondary type. On
 * failure it clears the guard and reports a failure without trying again, which ends the chain.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.core.AdConstants;
import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.utlis.AppConfigNew;
import video.master.downloader.utlis.UtilFunction;

public final class FallbackAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager manager;
    public final Context context;

    public FallbackAppOpenLoadCallback(AppOpenAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AppConfigNew.appOpenAd = ad;
        manager.isLoading = false;
        manager.loadedAtMillis = new Date().getTime();
        manager.setPlacement(AdConstants.SECONDARY_AD_TYPE);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        manager.isLoading = false;
        UtilFunction.Companion.reportAdShown(
                context,
                AdConstants.SECONDARY_AD_TYPE,
                AdConstants.PLACEMENT_APP_OPEN,
                AdConstants.SCREEN_APP_OPEN,
                AdConstants.EVENT_FAILURE);
    }
}

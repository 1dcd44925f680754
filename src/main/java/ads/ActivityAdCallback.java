/*
 * Reports app-open ad outcomes for an activity. A failed show is reported as a failure and a
 * dismissal as a success, each under the app-open placement and screen constants, with the ad type
 * that AppOpenAdManager passes in as its placement.
 */
package ads;

import android.app.Activity;

import app.core.AdConstants;
import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.utlis.UtilFunction;

public final class ActivityAdCallback implements AdLifecycleCallback {
    public final Activity activity;

    /**
     * The activity is kept as the context for both reports.
     */
    public ActivityAdCallback(Activity activity) {
        this.activity = activity;
    } // передаем активити

    @Override
    public final void onShowFailed(String adsType) {
        Intrinsics.checkNotNullParameter(adsType, "adsType");
        UtilFunction.Companion.reportAdShown(activity, adsType, AdConstants.PLACEMENT_APP_OPEN, AdConstants.SCREEN_APP_OPEN, AdConstants.EVENT_FAILURE);
    }

    @Override
    public final void onDismissed(String adsType) {
        Intrinsics.checkNotNullParameter(adsType, "adsType");
        UtilFunction.Companion.reportAdShown(activity, adsType, AdConstants.PLACEMENT_APP_OPEN, AdConstants.SCREEN_APP_OPEN, AdConstants.EVENT_SUCCESS);
    }
}

/*
 * Loads and shows one app-open ad at a time, keeping it in the static AppConfigNew.appOpenAd slot
 * that the two load-callback classes also write. The constructor reads the ad type and an enable
 * flag from preferences and then calls loadAd. loadAd starts with the primary unit when the stored
 * type is primary and that ID is set, otherwise with the fallback unit; on failure it tries the
 * other unit once through PrimaryAppOpenLoadCallback or FallbackAppOpenLoadCallback. showAd
 * presents the stored ad, and after a dismissal or a failed show it empties the slot and calls
 * loadAd again. placement records which unit supplied the current ad.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.core.AdConstants;
import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.utlis.AppConfigNew;
import video.master.downloader.utlis.UtilFunction;

public final class AppOpenAdManager {
    /**
     * The constructor overwrites this default with the stored "ads_type" preference, or "DNF" when
     * that preference is absent.
     */
    public String adsType = AdConstants.SECONDARY_AD_TYPE;
    public String primaryAdUnitId = "";
    public String fallbackAdUnitId = "";
    public String placement = "";
    /**
     * This request is built once and used only for the second attempt after a first load fails;
     * first attempts build a fresh request.
     */
    public final AdRequest adRequest;
    /**
     * The constructor overwrites this with the "ads_request" preference, which defaults to false,
     * so with no stored value loadAd sends no request.
     */
    public boolean enabled = true;
    /**
     * Wall-clock time in ms of the last successful load. While it is 0, the age in isAdAvailable
     * is far over 3 hours, so a stored ad counts as expired.
     */
    public long loadedAtMillis = 0;

    /**
     * Guards against overlapping requests. It is set before a load starts and cleared on success
     * or when no second attempt remains.
     */
    public boolean isLoading = false;
    /**
     * Set while an ad is on screen and cleared by either full-screen callback.
     */
    public boolean isShowing = false;

    public AppOpenAdManager(Context context, String primaryAdUnitId, String fallbackAdUnitId) {
        this.adRequest = new AdRequest.Builder().build();
        this.primaryAdUnitId = primaryAdUnitId;
        this.fallbackAdUnitId = fallbackAdUnitId;
        // This is the same preference file that NativeAdLoader reads.
        SharedPreferences sharedPreferences = context.getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE);
        // String.valueOf turns a null result into the text "null", so adsType is never null.
        this.adsType = String.valueOf(sharedPreferences.getString("ads_type", "DNF"));
        this.enabled = sharedPreferences.getBoolean("ads_request", false);
        // Loading starts at construction, so an ad can be ready before the first showAd.
        loadAd(context);
    }

    public final boolean isAdAvailable() {
        // The slot must hold an ad younger than 3 * 3600 * 1000 = 10,800,000 ms. An ad loaded 2
        // hours ago passes; one loaded 3 hours ago fails.
        return AppConfigNew.appOpenAd != null && (new Date().getTime() - loadedAtMillis) < 3 * 3600 * 1000;
    }

    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The call is skipped while a request is in flight or a fresh ad is cached, so repeated
        // calls such as those from showAd's callbacks don't stack requests.
        if (!isLoading && !isAdAvailable()) {
            isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            if (this.enabled) {
                // The primary unit goes first only when the stored type is primary and its ID is
                // neither empty nor "DNF"; every other case falls to the fallback branch.
                if (Intrinsics.areEqual(this.adsType, AdConstants.PRIMARY_AD_TYPE) && !primaryAdUnitId.isEmpty() && !Intrinsics.areEqual(primaryAdUnitId, "DNF")) {
                    AppOpenAd.load(context, this.primaryAdUnitId, adRequest, new AppOpenAd.AppOpenAdLoadCallback()
                    {
                        @Override
                        public final void onAdLoaded(AppOpenAd appOpenAd) {
                            Intrinsics.checkNotNullParameter(appOpenAd, "ad");
                            AppConfigNew.appOpenAd = appOpenAd;
                            isLoading = false;
                            loadedAtMillis = new Date().getTime();
                            // Marks the primary unit as the source, so show callbacks report that
                            // type.
                            setPlacement(AdConstants.PRIMARY_AD_TYPE);
                        }

                        @Override
                        public final void onAdFailedToLoad(LoadAdError loadAdError) {
                            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                            // The primary failure is reported before the retry on the fallback
                            // unit.
                            UtilFunction.Companion.reportAdShown(context,AdConstants.PRIMARY_AD_TYPE,AdConstants.PLACEMENT_APP_OPEN,AdConstants.SCREEN_APP_OPEN,AdConstants.EVENT_FAILURE);
                            if (!fallbackAdUnitId.isEmpty() && !Intrinsics.areEqual(fallbackAdUnitId, "DNF")) {

                                if (!fallbackAdUnitId.isEmpty() && !Intrinsics.areEqual(fallbackAdUnitId, "DNF")) {
                                    // Second attempt. FallbackAppOpenLoadCallback clears isLoading
                                    // on either outcome and starts no third request.
                                    AppOpenAd.load(context, fallbackAdUnitId, AppOpenAdManager.this.adRequest, new FallbackAppOpenLoadCallback(AppOpenAdManager.this, context));
                                }
                            } else {
                                // There is no fallback unit to try, so the loading guard is
                                // released here.
                                isLoading = false;
                            }
                        }
                    });
                } else if (!fallbackAdUnitId.isEmpty() && !Intrinsics.areEqual(fallbackAdUnitId, "DNF")) {
                    // Reached when the type isn't primary or the primary ID is unset, and only if
                    // the fallback ID is usable.
                    AppOpenAd.load(context, this.fallbackAdUnitId, adRequest, new AppOpenAd.AppOpenAdLoadCallback()
                    {
                        @Override
                        public final void onAdLoaded(AppOpenAd appOpenAd) {
                            Intrinsics.checkNotNullParameter(appOpenAd, "ad");
                            AppConfigNew.appOpenAd = appOpenAd;
                            isLoading = false;
                            loadedAtMillis = new Date().getTime();
                            setPlacement(AdConstants.SECONDARY_AD_TYPE);
                        }

                        @Override
                        public final void onAdFailedToLoad(LoadAdError loadAdError) {
                            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                            UtilFunction.Companion.reportAdShown(context,AdConstants.SECONDARY_AD_TYPE,AdConstants.PLACEMENT_APP_OPEN,AdConstants.SCREEN_APP_OPEN,AdConstants.EVENT_FAILURE);
                            if (!primaryAdUnitId.isEmpty() && !Intrinsics.areEqual(primaryAdUnitId, "DNF")) {

                                if (!primaryAdUnitId.isEmpty() && !Intrinsics.areEqual(primaryAdUnitId, "DNF")) {
                                    // Second attempt in the opposite order;
                                    // PrimaryAppOpenLoadCallback ends the chain.
                                    AppOpenAd.load(context, primaryAdUnitId, AppOpenAdManager.this.adRequest, new PrimaryAppOpenLoadCallback(AppOpenAdManager.this, context));
                                }
                            } else {
                                isLoading = false;
                            }
                        }
                    });
                }
            }
        }
    }

    public final void showAd(Activity activity, AdLifecycleCallback callback) {
        AppOpenAd appOpenAd = AppConfigNew.appOpenAd;
        if (appOpenAd != null) {
            // The callback is attached before show() so that both dismissal and a failed show are
            // caught.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    // Emptying the slot makes isAdAvailable false, which lets the loadAd call
                    // below request a new ad.
                    AppConfigNew.appOpenAd = null;
                    isShowing = false;
                    callback.onShowFailed(placement);
                    loadAd(activity);
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    AppConfigNew.appOpenAd = null;
                    isShowing = false;
                    // placement holds whichever type the last successful load set, primary or
                    // secondary.
                    callback.onDismissed(placement);
                    loadAd(activity);
                }
            });
        }
        isShowing = true;
        AppOpenAd appOpenAd2 = AppConfigNew.appOpenAd;
        if (appOpenAd2 != null) {
            appOpenAd2.show(activity);
        }
    }

    // Метод для установки placement
    public final void setPlacement(String placementValue) {
        placement = placementValue;
    }

}

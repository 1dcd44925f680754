/*
 * Loads an AdMob interstitial into a cache held on AppConfigNew and shows it on request, calling
 * the dismiss listener whether or not an ad appears. The second constructor reads the ad type and
 * an on/off switch from shared preferences, then starts a load unless an ad is cached or a load is
 * pending. A load tries one unit, chosen by adType, and on failure tries the other through
 * SecondaryAdLoadCallback or PrimaryAdLoadCallback, which end the chain. The cached ad and the
 * interstitialLoading flag live on AppConfigNew, so all managers share them; showing uses up the
 * ad and, after a dismissal, starts the next load.
 */
package ads

import android.app.Activity
import android.content.Context
import app.core.AdConstants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import video.master.downloader.utlis.AppConfigNew
import video.master.downloader.utlis.UtilFunction

/**
 * With only the primary constructor both ids stay empty and showAds stays true, so
 * loadInterstitialAd requests nothing, clears interstitialLoading and drops any cached ad.
 */
class InterstitialAdManager(
    private val activity: Activity,
    private val dismissListener: AdDismissListener
) {
    /**
     * An id counts as usable only when it is non-empty and not "DNF", as every check in
     * loadInterstitialAd tests.
     */
    private var firstId = ""
    private var secondId = ""
    var screenName = ""
    private var showAds = true
    /**
     * Only the exact value AdConstants.PRIMARY_AD_TYPE makes the first unit the one tried first;
     * any other value starts with the second.
     */
    private var adType = AdConstants.SECONDARY_AD_TYPE

    constructor(
        activity: Activity,
        dismissListener: AdDismissListener,
        firstId: String,
        secondId: String,
        screenName: String
    ) : this(activity, dismissListener) {
        this.firstId = firstId
        this.secondId = secondId
        this.screenName = screenName
        val preferences = activity.getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE)
        // With no stored value adType becomes "DNF", so the second unit is tried first.
        adType = preferences.getString("ads_type", "DNF").toString()
        // Ads stay off until this preference is stored as true; with showAds false a load only
        // clears the flag.
        showAds = preferences.getBoolean("ads_request", false)
        // Skipped when an ad is cached or interstitialLoading marks a load that hasn't settled.
        if (AppConfigNew.interstitialAd == null && !AppConfigNew.interstitialLoading) {
            loadInterstitialAd()
        }
    }

    fun loadInterstitialAd() {
        // This is set before any branch; a branch that starts no load clears it again. Otherwise
        // only a successful load or a failed last unit clears it, and until then the
        // constructor starts no load.
        AppConfigNew.interstitialLoading = true
        val adRequest = AdRequest.Builder().build()

        if (showAds) {
            // Example: adType is primary, firstId is "DNF" and secondId is set. This test fails,
            // the next branch loads the second unit, and its fallback is skipped because firstId
            // is unusable.
            if (adType == AdConstants.PRIMARY_AD_TYPE && firstId.isNotEmpty() && firstId != "DNF") {
                InterstitialAd.load(activity, firstId, adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            // currentLink records which unit filled the cache, so the dismissal
                            // report names that unit.
                            AppConfigNew.setCurrentLink(AdConstants.PRIMARY_AD_TYPE)
                            AppConfigNew.interstitialAd = interstitialAd
                            AppConfigNew.interstitialLoading = false
                        }

                        // The flag is left set here. The fallback callback clears it once that
                        // load ends; with no fallback id it is cleared here.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            AppConfigNew.interstitialAd = null
                            // The failure is reported before the fallback starts, and the fallback
                            // callback reports its own failure, so one failed chain can log two
                            // failures.
                            UtilFunction.reportAdShown(
                                activity,
                                AdConstants.PRIMARY_AD_TYPE,
                                AdConstants.INTERSTITIAL,
                                screenName,
                                AdConstants.EVENT_FAILURE
                            )
                            // Fall back to the second ad unit
                            if (secondId.isNotEmpty() && secondId != "DNF") {
                                val retryRequest = AdRequest.Builder().build()
                                InterstitialAd.load(activity, secondId, retryRequest,
                                    SecondaryAdLoadCallback(activity, this@InterstitialAdManager)
                                )
                            } else {
                                AppConfigNew.interstitialLoading = false
                            }
                        }
                    })
            } else if (secondId.isNotEmpty() && secondId != "DNF") {
                InterstitialAd.load(activity, secondId, adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            AppConfigNew.setCurrentLink(AdConstants.SECONDARY_AD_TYPE)
                            AppConfigNew.interstitialAd = interstitialAd
                            AppConfigNew.interstitialLoading = false
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            AppConfigNew.interstitialAd = null
                            UtilFunction.reportAdShown(
                                activity,
                                AdConstants.SECONDARY_AD_TYPE,
                                AdConstants.INTERSTITIAL,
                                screenName,
                                AdConstants.EVENT_FAILURE
                            )
                            // Fall back to the first ad unit
                            if (firstId.isNotEmpty() && firstId != "DNF") {
                                val retryRequest = AdRequest.Builder().build()
                                InterstitialAd.load(activity, firstId, retryRequest,
                                    PrimaryAdLoadCallback(activity, this@InterstitialAdManager)
                                )
                            } else {
                                AppConfigNew.interstitialLoading = false
                            }
                        }
                    })
            } else {
                // Neither id is usable, so no request runs and any cached ad is dropped.
                AppConfigNew.interstitialAd = null
                AppConfigNew.interstitialLoading = false
            }
        } else {
            AppConfigNew.interstitialLoading = false
        }
    }

    /**
     * Only adUnitId is tested for usability; the ad shown is whatever is cached, whichever unit
     * loaded it.
     */
    fun showInterstitialAd(adUnitId: String, screenName: String, adsType: String, buttonName: String) {
        // Every early exit still calls onAdDismissed, so callers can rely on the listener to
        // continue their flow.
        if (AppConfigNew.interstitialAd == null || adUnitId.isEmpty() || adUnitId == "DNF") {
            dismissListener.onAdDismissed()
            return
        }

        // The callback is set again on each call, replacing one from an earlier call; screenName
        // inside it is this method's parameter, not the field.
        AppConfigNew.interstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    UtilFunction.reportAdShown(
                        activity,
                        AppConfigNew.currentLink,
                        AdConstants.INTERSTITIAL,
                        screenName,
                        AdConstants.EVENT_SUCCESS
                    )
                    // The listener runs first; then the used ad is dropped and a new load begins,
                    // which sets interstitialLoading again.
                    dismissListener.onAdDismissed()
                    AppConfigNew.interstitialAd = null
                    loadInterstitialAd()
                }

                // No reload here. interstitialLoading is cleared, so the next constructor starts a
                // load.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    dismissListener.onAdDismissed()
                    AppConfigNew.interstitialAd = null
                    AppConfigNew.interstitialLoading = false
                }

                override fun onAdShowedFullScreenContent() {
                }
            }

        // show runs after the callback is attached, so dismissal and show failure reach it.
        AppConfigNew.interstitialAd?.show(activity)
    }
}

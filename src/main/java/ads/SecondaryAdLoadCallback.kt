package ads

import android.app.Activity
import app.core.AdConstants
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import video.master.downloader.utlis.AppConfigNew
import video.master.downloader.utlis.UtilFunction

/**
 * Used only as the fallback after the first unit fails, so it ends the chain. A failure clears
 * interstitialLoading so a later constructor may load again.
 */
internal class SecondaryAdLoadCallback(private val activity: Activity, private val adManager: InterstitialAdManager) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        AppConfigNew.setCurrentLink(AdConstants.SECONDARY_AD_TYPE)
        AppConfigNew.interstitialAd = interstitialAd
        AppConfigNew.interstitialLoading = false
    }
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppConfigNew.interstitialAd = null
        AppConfigNew.interstitialLoading = false
        UtilFunction.reportAdShown(activity, AdConstants.SECONDARY_AD_TYPE, AdConstants.INTERSTITIAL, adManager.screenName, AdConstants.EVENT_FAILURE)
    }
}

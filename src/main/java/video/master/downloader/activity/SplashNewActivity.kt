/*
 * Runs the splash screen: it normalises the stored download folder, builds an API client, then
 * after a fixed delay drives an ordered chain of app-open ad, version check and consent request.
 * Control passes between steps only through callbacks. AdsCallback resumes with checkAppVersion,
 * which either shows the update dialog and stops or calls requestConsent, whose result goes to
 * listener objects built with this activity. The fields filled in showAppOpenAd and the inherited
 * prefs are shared by every later step. The activity hands itself to the interstitial manager as
 * its dismiss listener, and onAdDismissed leaves for AfterSplashActivity.
 */
package video.master.downloader.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.os.StrictMode
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import ads.AdDismissListener
import ads.AdLifecycleCallback
import ads.InterstitialAdManager

import api.ApiService
import api.RetrofitClient

import app.core.AdConstants
import app.core.Preferences
import app.handlers.SplashDialogDismissListener
import app.handlers.SplashStoreClickListener
import kotlin.math.roundToInt

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import consent.ConsentInfoUpdateFailureListener
import consent.ConsentInfoUpdateSuccessListener

import java.io.File

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import video.master.downloader.R
import video.master.downloader.databinding.ActivitySplashLayoutBinding
import video.master.downloader.model.AppVersionData
import video.master.downloader.utlis.AppConfigNew
import video.master.downloader.utlis.BaseActivity
import video.master.downloader.utlis.UtilFunction

@SuppressLint("CustomSplashScreen")
class SplashNewActivity : BaseActivity(), AdDismissListener {
    
    /** ---------------- Fields ---------------- */
    private lateinit var apiService: ApiService
    /**
     * Stays null until showAppOpenAd runs; it is built with this activity as both its context and
     * its AdDismissListener.
     */
    @JvmField var adsManagerInterstitial: InterstitialAdManager? = null
    /** The splash interstitial's setting (the gate for showing it) and its ad type. */
    @JvmField var adUnitId: String = ""
    @JvmField var adType: String = ""
    /**
     * Set only in requestConsent, so it is null until the consent step starts.
     */
    private var consentInformation: ConsentInformation? = null
    
    /**  Lifecycle  */
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val binding = ActivitySplashLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // The inherited prefs field is assigned here, before the download-path guard and the
        // delayed flow read it.
        prefs = Preferences(this)
        
        // A VmPolicy built with no options enables no checks and replaces any VM policy set
        // earlier in the process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        
        // At Level.NONE the interceptor logs nothing.
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            setLevel(HttpLoggingInterceptor.Level.NONE)
        }
        
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .build()
        
        val gson = GsonBuilder().setLenient().create()
        // Takes its base URL from RetrofitClient's instance, but uses its own lenient Gson and
        // this OkHttp client.
        val retrofit = Retrofit.Builder()
            .baseUrl(RetrofitClient.getClient().baseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
        
        // API client
        apiService = retrofit.create(ApiService::class.java)
        
        // Download path guard
        if (prefs.getString("downloadPath") == null) {
            // Null, empty, missing and non-directory paths all reset to the default; for example,
            // a stored folder that was deleted since the last run is replaced.
            prefs.putString("downloadPath", AdConstants.DEFAULT_DOWNLOAD_PATH)
        } else {
            val path = prefs.getString("downloadPath")!!
            if (path.isNotEmpty()) {
                val dir = File(prefs.getString("downloadPath")!!)
                if (!dir.exists() || !dir.isDirectory) {
                    prefs.putString("downloadPath", AdConstants.DEFAULT_DOWNLOAD_PATH)
                }
            } else {
                prefs.putString("downloadPath", AdConstants.DEFAULT_DOWNLOAD_PATH)
            }
        }
        
        // Seven seconds after creation the app-open ad and the version check run on the main
        // thread; consent and the rest of the flow follow from their callbacks.
        Handler(Looper.getMainLooper()).postDelayed({
            showAppOpenAd()
        }, 7000)
    }
    
    /**
     * By now the remote settings have set up the ads: the splash interstitial starts loading, and the
     * app-open ad shows if one is ready; either way the version check comes next (AdsCallback).
     */
    private fun showAppOpenAd() {
        adUnitId = UtilFunction.getButtonSettingValue(AdConstants.SCREEN_SPLASH, AdConstants.INTERSTITIAL, AdConstants.BUTTON_START)
        adType = UtilFunction.getAdType(AdConstants.SCREEN_SPLASH, AdConstants.INTERSTITIAL)
        // Because the ids are read as nullable strings, toString() turns a missing id into the
        // text "null" instead of throwing.
        adsManagerInterstitial = InterstitialAdManager(this, this, prefs.getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY).toString(),
            prefs.getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY).toString(), AdConstants.SCREEN_SPLASH)
        val appOpenAds = AppConfigNew.appOpenAdManager
        // With no manager or no loaded ad the version check runs at once; otherwise AdsCallback
        // resumes the flow after the ad.
        if (appOpenAds != null && appOpenAds.isAdAvailable) {
            appOpenAds.showAd(this, AdsCallback(this))
        } else {
            checkAppVersion()
        }
    }

    /** After the update dialog's "later": the flow goes on with consent. */
    fun openNextScreen() {
        requestConsent()
    }

    private fun checkAppVersion() {
        // The cached server response is parsed unless it is the stored marker "DNF"; only the
        // first entry of its "app_version" array is read.
        if (prefs.getString("response_string") != "DNF") {
            val responseObj = JsonParser()
                .parse(prefs.getString("response_string")).asJsonObject
            val gson = Gson()
            val array = gson.fromJson<ArrayList<AppVersionData>>(
                responseObj.getAsJsonArray("app_version"),
                object : TypeToken<ArrayList<AppVersionData>>() {}.type
            )
            val newVersion = array[0]
            // A null versionCode falls back to 35, which can never pass the "> 35" test below.
            val newVersionCode = newVersion.versionCode ?: 35
            val newVersionName = array[0].versionName
            val title = array[0].title
            val description = array[0].description
            val forceUpdate = array[0].isForceUpdate

            // an update is offered only when the server's version code is above 35
            if (newVersion.versionCode != null && !newVersionName.isNullOrEmpty() && newVersionCode > 35) {
                // Outside the foreground no dialog is shown and the flow falls through to consent.
                // For example, code 40, name "2.0" and isForceUpdate 1 give a forced dialog;
                // isForceUpdate 0 or 2 gives an optional one.
                if (AppConfigNew.isForeground) {
                    // The two tests together reduce to forceUpdate == 1.
                    if (forceUpdate != 0 && forceUpdate==1) {
                        showUpdateDialog(title, description, true)
                    } else {
                        showUpdateDialog(title, description, false)
                    }
                    // Returning skips requestConsent, so from here the flow can continue only
                    // through the dialog's buttons.
                    return
                }
            }
        }
        requestConsent()

    }
    
    private fun requestConsent() {
        // The request does not tag the user as under the age of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The outcome is delivered to the two listener classes, each given this activity so the
        // flow can continue from them.
        consentInformation!!.requestConsentInfoUpdate(
            this,
            params,
            ConsentInfoUpdateSuccessListener(this),
            ConsentInfoUpdateFailureListener(this)
        )
    }
    
    /**  AdDismissListener  */
    
    override fun onAdDismissed() {
        // finish() removes the splash from the back stack, so Back from the next screen does not
        // return here.
        startActivity(Intent(this, AfterSplashActivity::class.java))
        finish()
    }
    
    override fun onBackPressed() {
        super.onBackPressed()
        onBackPressedDispatcher.onBackPressed()
    }
    
    /**  Ad controller  */
    
    
    private class AdsCallback(
        private val activity: SplashNewActivity
    ) : AdLifecycleCallback {
        
        /**
         * A failed show is reported and still continues to the version check, so a missing ad
         * never stalls the splash.
         */
        override fun onShowFailed(adsType: String) {
            UtilFunction.reportAdShown(activity, adsType, AdConstants.SCREEN_MAIN, AdConstants.SCREEN_APP_OPEN, AdConstants.EVENT_FAILURE)
            activity.checkAppVersion()
        }
        
        /**
         * A dismissal is reported as a success before the same version check runs.
         */
        override fun onDismissed(adsType: String) {
            UtilFunction.reportAdShown(activity, adsType, AdConstants.SCREEN_MAIN, AdConstants.SCREEN_APP_OPEN, AdConstants.EVENT_SUCCESS)
            activity.checkAppVersion()
        }
    }
    
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Clearing outState after super has written to it discards everything this persistable
        // overload would save.
        outState.clear()
    }
    
    override fun onStart() {
        super.onStart()
    }
    
    override fun onStop() {
        super.onStop()
    }
    
    /**  Update dialog  */
    
    private fun showUpdateDialog(
        title: String?,
        description: String?,
        forceUpdated: Boolean
    ) {
        val dialog = Dialog(this@SplashNewActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A non-cancelable dialog ignores Back and outside taps; with "later" hidden for a forced
        // update, only the update button remains.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_add_media_to_lock_folder)
        
        val tvTitle = dialog.findViewById<View>(R.id.tvTitleLockVideo) as TextView
        val tvDesc = dialog.findViewById<View>(R.id.tvSubTitle) as TextView
        val tvLater = dialog.findViewById<View>(R.id.btnCancel) as TextView
        val tvUpdate = dialog.findViewById<View>(R.id.btnLock) as TextView
        
        tvUpdate.text = getString(R.string.update)
        tvLater.text = getString(R.string.later)
        tvTitle.text = title
        tvDesc.text = description
        
        // Only the optional update keeps the later button that leads back into the flow.
        if (forceUpdated) tvLater.visibility = View.GONE else tvLater.visibility = View.VISIBLE
        
        tvLater.setOnClickListener(SplashDialogDismissListener(dialog, this))
        tvUpdate.setOnClickListener(SplashStoreClickListener(this, 0))
        
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Show is skipped when the activity is finishing or destroyed. The width is set afterwards
        // to 90% of the screen: for example, 1080 px gives 972 px.
        if (!isFinishing && !isDestroyed) dialog.show()
        dialog.window!!.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).roundToInt(), WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}

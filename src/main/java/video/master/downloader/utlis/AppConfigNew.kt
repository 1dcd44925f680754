/*
 * Sets up the process at start. attachBaseContext applies the resolved locale first. Then onCreate
 * creates the preferences store, the billing connection, the ad SDKs and the Retrofit service, and
 * requests system settings. When the stored user id is "DNF", it also registers the device with a
 * JSON body built from device details. The class is registered both for activity callbacks and as
 * a process lifecycle observer: it tracks the last started activity, flips isForeground, and sends
 * entry and exit logs. Companion fields hold state shared across the app, and loadScripts and
 * loadHomeModels fill them from the cached "response_string" preference.
 */
package video.master.downloader.utlis

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import ads.AppOpenAdManager

import com.android.billingclient.api.BillingClient
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import app.core.CreateUserCallback
import app.core.NewBillingSetupListener
import app.core.Preferences
import app.core.PriorityComparator
import app.core.SystemSettingsCallback

import api.ApiService
import api.RetrofitClient

import tasks.DeletedToastOrAppOpenAdRunnable

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import video.master.downloader.model.GetAllScript
import video.master.downloader.model.GetHomeModel
import video.master.downloader.model.GetSystemSettings
import video.master.downloader.model.UserLogRequestParamForEntry
import video.master.downloader.model.UserLogRequestParamForExit

class AppConfigNew : MultiDexApplication() , Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    /**
     * This is assigned only in onCreate. Calling getPref, loadScripts or loadHomeModels before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var pref: Preferences

    /**
     * Built and connected in onCreate, and setup results go to NewBillingSetupListener.
     */
    @JvmField
    var billingClient: BillingClient?=null
    @JvmField
    var removeAdsId: String?=null
    companion object{
        @JvmField
        var appOpenAdManager: AppOpenAdManager?=null
        /**
         * Set in the init block, so it points at this object from construction onward, before
         * onCreate has run.
         */
        @JvmField
        var instance: AppConfigNew?=null
        @JvmField
        var nativeAd: NativeAd?=null
        @JvmField
        var adShown=false
        @JvmField
        var appOpenAd: AppOpenAd?=null
        @JvmField
        var interstitialAd: InterstitialAd?=null
        @JvmField
        var interstitialLoading=false

        @JvmField
        var systemSettings: ArrayList<GetSystemSettings>?= ArrayList()
        /**
         * Filled asynchronously by loadHomeModels as each model's image arrives. It is kept
         * ordered by PriorityComparator.
         */
        @JvmField
        var homeModels
        :ArrayList<GetHomeModel>?= ArrayList()
        /**
         * Starts true and is toggled by onApplicationPaused and onApplicationResumed.
         */
        @JvmField
        var isForeground: Boolean = true
        @JvmField
        var appName: String = ""
        @JvmField
        var currentLink = ""
        /**
         * Replaced as a whole list each time loadScripts runs.
         */
        @JvmField
        var scripts: ArrayList<GetAllScript> = ArrayList()
        @JvmStatic
        fun setCurrentLink(link: String) {
            currentLink = link
        }
    }
    init {
        instance = this
        // Set default values

        removeAdsId ="downloader.package.remove_ads_id"

    }


    /**
     * Runs before onCreate. It sets the locale chosen by BaseActivity.localeHelper on the
     * configuration and attaches a context built from it, so this application's resources resolve
     * in that language.
     */
    override fun attachBaseContext(base: Context) {
        val locale = BaseActivity.localeHelper.resolveLocale(base)
        val conf = base.resources.configuration
        conf.locale = locale
        val context = base.createConfigurationContext(conf)
        super.attachBaseContext(context)
    }
    public override fun onCreate() {
        super.onCreate()

        // This must come first, because the device and user steps below read and write through
        // getPref.
        pref = Preferences(this)
        registerActivityLifecycleCallbacks(this);

        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases().setListener{billingResult, list ->  }.build()
        billingClient?.startConnection(NewBillingSetupListener(this))
        AudienceNetworkAds.initialize(this); //Add this line before loading ads
        // The safe call leaves apiService null if getClient returns null. The !! uses below then
        // require it to be set.
        apiService = RetrofitClient.getClient()?.create(
            ApiService::class.java)

        // After this, ON_START calls onMoveToForeground, and ON_RESUME and ON_PAUSE call the entry
        // and exit log methods.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        MobileAds.initialize(applicationContext);
        // The settings request runs asynchronously, and its result is handled by
        // SystemSettingsCallback.
        val call= apiService!!.getAllSystemSettings()
        call?.enqueue(SystemSettingsCallback(this@AppConfigNew))
        // The display country from the locale goes only to CreateUserCallback. The JSON "country"
        // field uses the network ISO code instead.
        val countryName = resources.configuration.locale.displayCountry
        val mobileModel = Build.MODEL
        val mobileBrand = Build.MANUFACTURER
        val deviceID = Build.ID
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The network ISO code can be null, and the next line turns null into an empty string so
        // the JSON always carries the field.
        var countryCode = telephonyManager.networkCountryIso
        if (countryCode == null) countryCode=""
        // Device details are stored in preferences as well as sent.
        getPref().putString("deviceID", deviceID)
        getPref().putString("deviceModel", mobileModel)
        getPref().putString("deviceName", mobileBrand)
        val json = JSONObject()
        try {
            json.put("device_id", deviceID)
            json.put("device_name",mobileBrand)
            json.put("device_version",mobileModel)
            json.put("country",countryCode)
            json.put("app_version", 35)
            json.put("FCMToken", getPref().getString("fcmTokenTemp") )
            if (!getPref().getString("userID").isNullOrEmpty() &&
                getPref().getString("userID") != "DNF"){
                json.put("udId",getPref().getString("userID"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Serialises the JSON as the request body with a UTF-8 JSON media type.
        val body = json.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        // A new user is registered only while no user id has been stored yet
        if (getPref().getString("userID") == "DNF")
        {
            val call = apiService!!.createUser(body)
            // CreateUserCallback receives this application and the display country name.
            call?.enqueue(CreateUserCallback(this,countryName))
        }

    }
    /**
     * Holds the latest activity accepted by onActivityStarted.
     */
    var currentActivity: Activity? = null


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        // The current activity is only updated while appOpenAdManager exists and is not showing, so an
        // activity started during showing does not replace it.
        if (appOpenAdManager != null && !appOpenAdManager!!.isShowing) currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Assigned in onCreate. The lifecycle handlers check it for null before calling it.
     */
    @JvmField
    var apiService: ApiService? = null
    /**
     * Triggered by the process ON_PAUSE event, so it reflects the whole app leaving the
     * foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onApplicationPaused() {
        isForeground=false

        // Only reported once a real user id has been stored
        if (apiService != null && !applicationContext.getSharedPreferences("video_downloader_pref", MODE_PRIVATE).getString("userID", "DNF"
            ).isNullOrEmpty() && applicationContext.getSharedPreferences("video_downloader_pref", MODE_PRIVATE).getString("userID", "DNF"
            ) != "DNF" ) {
            // Exit logs send false with the user id, and entry logs below send true.
            val call = apiService!!.userLogExit(
                UserLogRequestParamForExit(
                     applicationContext.getSharedPreferences("video_downloader_pref", MODE_PRIVATE).getString(
                        "userID", "DNF"
                    ), false
                )
            )
            call?.enqueue(QuietResponseCallback())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onApplicationResumed() {
        isForeground=true

        // Only reported once a real user id has been stored
        if (apiService != null && !applicationContext.getSharedPreferences("video_downloader_pref", MODE_PRIVATE).getString("userID", "DNF"
            ).isNullOrEmpty() && applicationContext.getSharedPreferences("video_downloader_pref", MODE_PRIVATE).getString("userID", "DNF"
            ) != "DNF" ) {

            val call = apiService!!.userLogEntry(

                UserLogRequestParamForEntry(
                    applicationContext.getSharedPreferences("video_downloader_pref", MODE_PRIVATE).getString(
                        "userID", "DNF"
                    ), true
                )
            )
            call?.enqueue(SilentResponseCallback())

        }

    }

    /**
     * A system configuration change can restore the device locale. The resolved locale is
     * reapplied only when it differs, which avoids needless resource updates.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val appContext = this
        val currentLang = BaseActivity.localeHelper.resolveLocale(appContext)
        val res: Resources = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        if (conf.locale != currentLang) {
            conf.locale = currentLang
            res.updateConfiguration(conf, dm)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)

    fun onMoveToForeground() {

        // Posts to the main looper so the runnable runs on the UI thread 500 ms after the app
        // comes to the foreground.
        val handler = Handler(Looper.getMainLooper())
        val runnable: Runnable = DeletedToastOrAppOpenAdRunnable(this,2)
        handler.postDelayed(runnable, 500)

    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }


    /**
     * Rebuilds scripts from the "script" array of the cached "response_string" JSON. asJsonObject
     * throws if the cached text is not a JSON object.
     */
    fun loadScripts()
    {
        val parser = JsonParser()
        val settings = parser.parse(getPref().getString("response_string")).asJsonObject
        val gson = Gson()
        val items = settings.getAsJsonArray("script")
        // The anonymous subclass keeps the full generic type, so Gson builds GetAllScript elements
        // and not plain maps.
        val token: TypeToken<ArrayList<GetAllScript>> =
            object : TypeToken<ArrayList<GetAllScript>>() {}
        scripts= gson.fromJson<ArrayList<GetAllScript>>(items, token.type)
    }
    /**
     * Parses the "home_screen_data" array. Each model is added to homeModels only after Glide
     * delivers its bitmap, so the list fills in load order, not array order.
     */
    fun loadHomeModels()
    {
        val parser = JsonParser()
        val settings = parser.parse(getPref().getString("response_string")).asJsonObject
        val gson = Gson()
        val items = settings.getAsJsonArray("home_screen_data")
        val token: TypeToken<ArrayList<GetHomeModel?>?> =
            object : TypeToken<ArrayList<GetHomeModel?>?>() {}
        val models= gson.fromJson<ArrayList<GetHomeModel>>(items, token.type)
        if (models.isNotEmpty()){
            for (model in models){
                var count=0
                // Glide is tied to the application context, so these loads are not cancelled when
                // an activity goes away. A model whose image fails to load is never added.
                Glide.with(this).asBitmap().load(model.image)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            model.bitmap =bitmap
                            count++

                            homeModels?.add(model)
                            // The list is re-sorted after every add because bitmaps arrive in any
                            // order. This keeps homeModels in PriorityComparator order after each
                            // insert.
                            homeModels?.let { it.sortWith(PriorityComparator()) }

                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }


        }

    }

    /**
     * Returns the store created in onCreate, and throws if called before onCreate.
     */
    fun getPref(): Preferences {
        return pref
    }

}

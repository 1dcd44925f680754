/*
 * Runs the settings screen: each row's click leads either to a direct action (pick a download
 * folder, clear the web cache or cookies, open the privacy policy or the upgrade screen) or to an
 * action that waits for an interstitial ad. The waiting actions are changing the language,
 * confirming the history wipe and feedback. Each one stores its name in pendingAction and asks
 * adsManager to show an ad, and onAdDismissed later performs the step that name selects. onCreate
 * must run first, because it reads the screen's ad settings, picks the native or banner loaders
 * for the three ad slots and builds adsManager, which every ad-gated click uses.
 */
package video.master.downloader.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import ads.AdDismissListener
import ads.BannerAdLoader
import ads.InterstitialAdManager
import ads.NativeAdLoader

import app.core.AdConstants
import app.core.Preferences
import app.handlers.EmptyValueCallback
import app.handlers.SettingToggleListener
import app.handlers.ShowFeedbackSheetAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import listeners.ItemClickListener

import java.io.File
import kotlin.math.roundToInt

import video.master.downloader.R
import video.master.downloader.databinding.ActivitySettingBinding
import video.master.downloader.model.LanguageModel
import video.master.downloader.utlis.BaseActivity
import video.master.downloader.utlis.UtilFunction
import video.master.downloader.viewmodel.HistoryViewModel

/**
 * Acts as the click listener for every row, as the ItemClickListener that receives language picks,
 * and as the AdDismissListener that adsManager calls back when an ad closes.
 */
class SettingActivity : BaseActivity(), View.OnClickListener , ItemClickListener ,
    AdDismissListener {

    lateinit var binding: ActivitySettingBinding
    private lateinit var viewModel: HistoryViewModel
    /**
     * Filled once in onCreate and searched in both directions: name to code in Itemclick, and code
     * to name for the language label.
     */
    private val languages = ArrayList<LanguageModel>()
    /**
     * Bound to the main looper so delayed UI work, such as re-enabling the feedback row, runs on
     * the UI thread; onDestroy drops anything still queued.
     */
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity reaches STARTED; picks are delivered to onPickResult.
     */
    var directoryPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPickResult)

    /**
     * Assigned in both branches at the end of onCreate; every click that shows an interstitial
     * depends on that having happened.
     */
    lateinit var adsManager: InterstitialAdManager
    /**
     * onCreate sets the screen-wide value, and each ad-gated action overwrites it with its
     * button's own value just before showing the ad.
     */
    @JvmField var interstitialAdId: String = ""
    @JvmField var interstitialAdType: String = "google"
    private var adConfigUrl: String = ""
    /**
     * A non-empty value here asks for a small native ad in the matching slot, unless the matching
     * adBlockButton value is also non-empty, in which case the medium template wins.
     */
    var adButton1: String = ""
    var adButton2: String = ""
    var adButton3: String = ""
    var adBlockButton1: String = ""
    var adBlockButton2: String = ""
    /**
     * Holds "language", "btn_yes" or "feedback" and is read by onAdDismissed; it keeps its value
     * until another action sets a new one.
     */
    @JvmField var pendingAction: String = ""

    companion object{
        /**
         * Sent as the "flag" extra when the intro slider is opened from this screen.
         */
        const val FLAG_NONE= 0
    }
    /**
     * The label and the stored code change at once, but the screen restarts only after the ad
     * closes. For example, "Français" stores "fr", and a name not in the list stores "en".
     */
    override fun Itemclick(languageName: String, checked: Boolean) {
        binding.tvLanguage.text =languageName
        // The exact name "Hindi" stores "hi"; any other name stores the code of the listed
        // language of that name, or "en" when none has it.
        if(languageName== "Hindi"){
            prefs.setLanguage("hi")
        }else{
            prefs.setLanguage(languages.firstOrNull { it.languageName == languageName }?.languageCode ?: "en")
        }
        pendingAction = "language"
        val screen = AdConstants.SCREEN_SETTINGS
        val mainKey= AdConstants.INTERSTITIAL
        val buttonKey= AdConstants.BUTTON_LANGUAGE

        interstitialAdId =  UtilFunction.getButtonAdType(screen,mainKey,buttonKey)
        adsManager.showInterstitialAd(interstitialAdId,screen,interstitialAdType,buttonKey)
    }




    /**
     * Dispatches on the clicked view's id; an id with no branch below does nothing.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Opens the system folder-tree picker inside a chooser. A cancelled pick comes back
            // without data, so onPickResult leaves the path unchanged.
            R.id.clDownloadLocation -> directoryPicker.launch(
                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                }.let {
                    Intent.createChooser(it, "Choose directory") })

            R.id.ivBack->onBackPressedDispatcher.onBackPressed()
            // The premium icon, the arrow and the remove-ads title all open the same upgrade
            // screen with the same slide-up animation.
            R.id.ivPremiumFeatures -> {
                startActivity(Intent(this, ActivityUpgradePlan::class.java))
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            }
            R.id.ivGo -> {
                startActivity(Intent(this, ActivityUpgradePlan::class.java))
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            }

            R.id.tvHowToDownload -> startActivity(Intent(this, IntroSliderActivity::class.java)
                .putExtra("flag",FLAG_NONE))
            R.id.tvLanguage->startActivity(Intent(this, LanguageActivity::class.java))
            R.id.tvClearBrowserHistory -> {
                val dialog = Dialog(this)
                // The feature has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Not cancelable, so only the two buttons can close the dialog.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_clear_all_history)

                val cancel = dialog.findViewById<TextView>(R.id.btnCancel)
                val btnSave = dialog.findViewById<TextView>(R.id.btnLock)

                cancel.setOnClickListener{
                    dialog.dismiss()
                }
                // The dialog closes before the ad shows, and the history is deleted only once the
                // ad is dismissed, through the "btn_yes" branch.
                btnSave.setOnClickListener {
                    // Handle confirmation
                    dialog.dismiss()

                    val screen = AdConstants.SCREEN_SETTINGS
                    val mainKey= AdConstants.INTERSTITIAL
                    val buttonKey= AdConstants.BUTTON_LANGUAGE

                   pendingAction="btn_yes"
                    interstitialAdId =  UtilFunction.getButtonAdType(screen,mainKey,buttonKey)
                      adsManager.showInterstitialAd(interstitialAdId,screen,interstitialAdType,buttonKey)



                }

                // The transparent window background lets the layout's own shape show. The width is
                // 90% of the display, so a 1080 px wide screen gives a 972 px dialog.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                dialog.window!!.setLayout((resources.displayMetrics.widthPixels * 0.9).roundToInt(), WindowManager.LayoutParams.WRAP_CONTENT)

            }
            // WebView's cache is shared by the whole app, so a throwaway instance is enough to
            // clear it; the instance is destroyed straight after.
            R.id.tvClearCache-> {
                // Clear WebView cache
                val webview = WebView(this@SettingActivity)
                webview.clearCache(true)
                webview.destroy()

                // Clear internal storage cache
                try {
                    deleteRecursively(cacheDir)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.tvClearCookies-> {
                val cookieManager = CookieManager.getInstance()
                // Cookie removal runs asynchronously, and its result goes to the shared empty
                // callback.
                cookieManager.removeAllCookies(EmptyValueCallback.getInstance())
            }

            R.id.tvPrivacyPolicy->{
                val privacyPolicyUrl =getString(R.string.policyURL)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(privacyPolicyUrl)
                startActivity(intent)
            }
            // The row stays disabled for 1500 ms so a quick second tap cannot start a second ad
            // request.
            R.id.tvFeedBack->{
                pendingAction ="feedback"
                binding.tvFeedBack.isEnabled =false
                binding.tvFeedBack.isClickable =false

                handler.postDelayed({
                    binding.tvFeedBack.isEnabled =true
                    binding.tvFeedBack.isClickable =true
                } ,1500)

                val screen = AdConstants.SCREEN_SETTINGS
                val mainKey= AdConstants.INTERSTITIAL
                val buttonKey= AdConstants.BUTTON_FEEDBACK

                interstitialAdId =  UtilFunction.getButtonAdType(screen,mainKey,buttonKey)
                adsManager.showInterstitialAd(interstitialAdId,screen,interstitialAdType,buttonKey)

            }

            R.id.tvTitleRemoveAds -> {
                startActivity(Intent(this, ActivityUpgradePlan::class.java))
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            }
        }
    }

    /**
     * Performs the action that was deferred until the ad closed. The history wipe runs on the IO
     * dispatcher in a scope not tied to this activity, so it continues even if the screen goes
     * away. A language change finishes the screen and restarts it with the same intent, so it is
     * rebuilt under the new setting. Feedback opens only while the activity is alive and its
     * fragment state is not yet saved.
     */
    override fun onAdDismissed() {
        when(pendingAction){
            "btn_yes" ->{
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.repository.deleteAllHistory()
                }
            }
            "language"->{
                finish()
                startActivity(intent)
            }
            "feedback"-> {
                if (!this.isFinishing() && !this.isDestroyed ) {
                    if (!supportFragmentManager.isStateSaved) {
                        CoroutineScope(Dispatchers.Main).launch {
                            ShowFeedbackSheetAction(this@SettingActivity, null).invoke(this, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when the path is neither a file nor a directory, such as a missing entry, or
     * as soon as any child returns false. Otherwise it deletes the entry and returns the standard
     * library's deleteRecursively result, which is true once the entry no longer exists. A toast
     * is posted for each directory ("cacheclr") and for each file ("nocache") it removes.
     */
    private fun deleteRecursively(file: File): Boolean {
        if (file.isDirectory) {
            // Children are removed before their parent because File.delete cannot remove a
            // directory that still has entries.
            for (child in file.list()) {
                if (!deleteRecursively(File(file, child)))
                    return false
            }
            file.delete()
            // runOnUiThread runs the toast at once when called from the UI thread, as it is from
            // onClick, and posts it otherwise.
            runOnUiThread(Runnable {
                Toast.makeText(this@SettingActivity, getString(R.string.cacheclr), Toast.LENGTH_LONG).show()
            })
        }else if (file.isFile){
            file.delete()
            runOnUiThread(Runnable {
                Toast.makeText(this@SettingActivity, getString(R.string.nocache), Toast.LENGTH_LONG).show()
            })
        }else{
            return false
        }
        return file.deleteRecursively()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoped to this activity; its repository performs the history wipe in onAdDismissed.
        viewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        prefs = Preferences(this)
        // Each name must match the string Itemclick receives exactly for its code to be found; the
        // same list turns the stored code back into a name.
        languages.add(LanguageModel("English","en",false))
        languages.add(LanguageModel("Española","es",false))
        languages.add(LanguageModel("Français","fr",false))
        languages.add(LanguageModel("Philipino","fil",false)) //fil
        languages.add(LanguageModel("Indonesian","id",false)) //id
        languages.add(LanguageModel("German","de",false)) //de
        languages.add(LanguageModel("Italiana","it",false))
        languages.add(LanguageModel("हिंदी","hi",false))
        languages.add(LanguageModel("ગુજરાતી","gu",false))
        languages.add(LanguageModel("日本語","ja",false))
        languages.add(LanguageModel("한국인","ko",false))
        languages.add(LanguageModel("中國人","zh",false))
        languages.add(LanguageModel("Русский","ru",false))
        languages.add(LanguageModel("عربي","ar",false))
        languages.add(LanguageModel("Português","pt",false))
        languages.add(LanguageModel("norsk","no",false))
        languages.add(LanguageModel("dansk","da",false))
        languages.add(LanguageModel("Suomalainen","fi",false))
        languages.add(LanguageModel("Ελληνικά","el",false))
        languages.add(LanguageModel("Türkçe","tr",false))
        languages.add(LanguageModel("Polski","pl",false))
        languages.add(LanguageModel("Čeština","cs",false))
        languages.add(LanguageModel("Magyar","hu",false))
        languages.add(LanguageModel("แบบไทย","th",false))
        languages.add(LanguageModel("Tiếng Việt","vi",false))
        languages.add(LanguageModel("עִבְרִית","he",false))



        binding.ivBack.setOnClickListener(this)
        val screen = AdConstants.SCREEN_SETTINGS
        val mainKey= AdConstants.INTERSTITIAL
        val adsConfigKey= AdConstants.BUTTON_REMOVE_ADS
        val downloadAdKey= AdConstants.BUTTON_DOWNLOAD_LOCATION
        val blockAdKey= AdConstants.BUTTON_ADS_BLOCK

        // The screen-wide interstitial id and type come first; the button values read next decide
        // which ad appears in each slot.
        interstitialAdId =  UtilFunction.getSettingValue(screen,mainKey)
        interstitialAdType =  UtilFunction.getAdType(screen,mainKey)
        adConfigUrl =  UtilFunction.getSettingValue(screen,adsConfigKey)
        UtilFunction.getAdType(screen,adsConfigKey)

        adButton1 =  UtilFunction.getButtonSettingValue(screen,downloadAdKey,"button1")
        UtilFunction.getButtonAdType(screen,downloadAdKey,"button1")

        adButton2 =  UtilFunction.getButtonSettingValue(screen,downloadAdKey,"button2")
        UtilFunction.getButtonAdType(screen,downloadAdKey,"button2")

        adButton3 =  UtilFunction.getButtonSettingValue(screen,downloadAdKey,"button3")
        UtilFunction.getButtonAdType(screen,downloadAdKey,"button3")

        adBlockButton1 =  UtilFunction.getButtonSettingValue(screen,blockAdKey,"button1")
        UtilFunction.getButtonAdType(screen,blockAdKey,"button1")

        adBlockButton2 =  UtilFunction.getButtonSettingValue(screen,blockAdKey,"button2")
        UtilFunction.getButtonAdType(screen,blockAdKey,"button2")


        // Slot 1 uses the medium template when adBlockButton1 is non-empty, otherwise the small
        // template when adButton1 is non-empty, and otherwise stays empty. Slot 2 follows the same
        // rule with the button2 values.
        if (adBlockButton1.length > 0) {
            NativeAdLoader(this,binding.nativeAdContainer, "medium_template", screen)  // larget ad
        }else{
            if (adButton1.length > 0) {
                NativeAdLoader(this,binding.nativeAdContainer, "small_template", screen)  // Small ad
            }
        }

        if (adBlockButton2.length > 0) {
            NativeAdLoader(this,binding.nativeAdContainer2, "medium_template", screen)
        }else{
            if (adButton2.length > 0){
                NativeAdLoader(this,binding.nativeAdContainer2, "small_template", screen)
            }
        }

        // The bottom slot shows a small native ad when adButton3 is set, otherwise a banner when
        // the remove-ads setting value is non-empty.
        if (adButton3.length > 0) {
            NativeAdLoader(this,binding.adView, "small_template", screen)
        }else{
            if (adConfigUrl.length > 0){
                BannerAdLoader(this,binding.adView, screen)
            }
        }

        // With a screen-wide interstitial id, the manager gets the stored primary and fallback
        // ids; without one, it is built from the activity alone.
        if (interstitialAdId.length > 0) {
            val primaryAdId =  prefs.getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY).toString()
            val fallbackAdId =  prefs.getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY).toString()
            adsManager =  InterstitialAdManager(this,this,primaryAdId,fallbackAdId,screen)
        }else{
            adsManager =  InterstitialAdManager(this,this)
        }

        //Set Language
        val appLang = prefs.getLanguage()
        // If no listed language has the stored code, the label gets null and shows no text.
        binding.tvLanguage.text = languages.firstOrNull {it.languageCode== appLang }?.languageName
        // onClick Listener to all views
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.tvFeedBack.setOnClickListener(this)
        binding.tvHowToDownload.setOnClickListener(this)
        binding.tvClearCookies.setOnClickListener(this)
        binding.tvClearBrowserHistory.setOnClickListener(this)
        binding.tvClearCache.setOnClickListener(this)
        binding.clSearchEngine.setOnClickListener(this)
        binding.clDownloadLocation.setOnClickListener(this)
        binding.ivPremiumFeatures.setOnClickListener(this)
        binding.ivGo.setOnClickListener(this)
        binding.tvTitleRemoveAds.setOnClickListener(this)
        binding.tvLanguage.setOnClickListener(this)

        binding.tvVersion2.text ="3.5"
        binding.tvDownloadPath.text =""+prefs.getString("downloadPath")
        // The switch shows the stored choice, and only while the purchase stands.
        binding.swAdsBlock.isChecked = prefs.isPurchased() && prefs.isPremiumOptionEnabled()
        // Changes to the switch are handled by SettingToggleListener, which receives this
        // activity.
        binding.swAdsBlock.setOnCheckedChangeListener(SettingToggleListener(this ))
    }

    /**
     * Only a result that carries a tree URI changes anything. takePersistableUriPermission keeps
     * read and write access to the folder across restarts, and then the converted path is both
     * displayed and stored under "downloadPath".
     */
    private fun onPickResult(result: ActivityResult) {
        result.data?.data?.also {
            contentResolver.takePersistableUriPermission(
                it,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            binding.tvDownloadPath.text = treeUriToPath(it)
            prefs.putString(key = "downloadPath", value = treeUriToPath(it))
            // "ConvisionCount" is reset to 1 on every successful pick.
            prefs.putInt("ConvisionCount",1)
        }
    }

    /**
     * The folder of a picked document tree as a file path, which is how the downloads read
     * "downloadPath": "primary:Download/Videos" is the shared storage's Download/Videos, any other
     * volume id is the volume under /storage.
     */
    private fun treeUriToPath(uri: Uri): String {
        val documentId = DocumentsContract.getTreeDocumentId(uri)
        val volume = documentId.substringBefore(':')
        // An id without a colon gives an empty relative part and maps to the volume root. For
        // example, "primary:" gives the shared storage root, and "1A2B-3C4D:Movies" gives
        // "/storage/1A2B-3C4D/Movies".
        val relative = documentId.substringAfter(':', "")
        val root = if (volume.equals("primary", true)) Environment.getExternalStorageDirectory().path else "/storage/$volume"
        return if (relative.isEmpty()) root else "$root/$relative"
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the pending feedback re-enable, so it cannot touch the binding after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }
}

package video.master.downloader.dashboardui.tab

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ads.AdDismissListener
import ads.InterstitialAdManager
import adapter.HomePagerAdapter
import api.ApiService
import api.RetrofitClient
import app.core.AdConstants
import app.core.Preferences
import app.dashboard.observers.DownloadOrLocationClickListener
import app.dashboard.observers.DialogDismissListener
import app.dashboard.observers.DotIndicatorUpdater
import app.dashboard.observers.DownloadDialogClickListener
import app.dashboard.observers.DownloadListObserver
import app.dashboard.observers.EmptyValueCallback
import app.dashboard.observers.SearchOrNewTabClickListener
import app.dashboard.observers.TabVisibilityOrListObserver
import app.dashboard.observers.NativeAdObserver
import app.dashboard.observers.NativeAdRunnable
import app.dashboard.observers.PagerNextClickListener
import app.dashboard.observers.TabMenuOrPermissionClickListener
import app.dashboard.observers.SearchEditorActionListener
import app.dashboard.observers.ShowDownloadSheetRunnable
import app.dashboard.observers.TabCountObserver
import app.dashboard.observers.TabListCallback
import app.dashboard.observers.TabHistoryObserver
import app.dashboard.observers.UrlCheckTask
import app.dashboard.observers.UrlEditorActionListener
import app.dashboard.observers.VoiceInputClickListener
import app.handlers.BackOrSettingsOrMoveToPrivateClickListener
import app.handlers.BackOrFeedbackOrDownloadClickListener
import app.handlers.HowToOrTabsOrDeleteClickListener
import app.handlers.ClearHistoryOrSearchOrCopyClickListener
import app.handlers.SplashStoreClickListener
import app.handlers.TabActionClickListener
import app.handlers.TabResetClickListener
import app.handlers.UpgradeClickListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import databinding.FragmentTabBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.DownloadListener
import listeners.ItemClickListener
import listeners.PageItemListener
import okhttp3.OkHttpClient
import okhttp3.Request
import sheets.FeedbackSheet
import sheets.RestrictionMessageSheet
import sizes.SizeItem
import video.master.downloader.R
import video.master.downloader.activity.SettingActivity
import video.master.downloader.adsBlocker.AdHostFilter
import video.master.downloader.room.downloads.DownloadDB
import video.master.downloader.room.history.HistoryDB
import video.master.downloader.room.tablist.TabListDB
import video.master.downloader.utlis.AddHistoryCoroutine
import video.master.downloader.utlis.AppConfigNew
import video.master.downloader.utlis.DownloadService
import video.master.downloader.utlis.UtilFunction
import video.master.downloader.viewmodel.DownloadViewModel
import video.master.downloader.viewmodel.HistoryViewModel
import video.master.downloader.viewmodel.TabListViewModel
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * One browser tab of TabMainFragment's pager: the home page (search, shortcuts, ad) and a WebView
 * with its address bar. The page's videos are found by watching its requests (hlsUrlCoroutine) and
 * by the site script, which reports through the JavaScript bridge; the download button then
 * resolves the stream's formats through the backend and opens the download sheet. The tab's title,
 * url and icon are written to table_tablist, and each page visited to the history.
 */
class TabFragment(tabItem: TabListDB?, tabMainFragment: TabMainFragment?) : Fragment(), ItemClickListener,
    PageItemListener, DownloadListener, AdDismissListener {

    constructor() : this(null, null)

    @JvmField
    var tabItem: TabListDB? = tabItem
    @JvmField
    var tabListener: TabListCallback? = tabMainFragment
    @JvmField
    var binding: FragmentTabBinding? = null
    lateinit var vm: TabListViewModel
    lateinit var historyVM: HistoryViewModel
    /** The stored history, newest first (TabHistoryObserver keeps it). */
    @JvmField
    var historyList: List<HistoryDB> = emptyList()
    /** Twitter media requests seen on this page, searched for the video's playlist. */
    @JvmField
    val listOfHLS = ArrayList<String>()
    /** The video found on this page ("" when none); the download button shows while it is set. */
    @JvmField
    val hlsUrl = MutableLiveData("")
    /** The site script for this page's site, from the remote settings ("" or "null" when none). */
    var scriptURL = ""
    private val scriptUrlData = MutableLiveData<String?>()
    private var scriptPage = ""
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    @JvmField
    var fragmentActivity: FragmentActivity? = null
    /** Whether the pager shows this tab. */
    @JvmField
    var userVisibility = false
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    var primaryAdUnitId = ""
    @JvmField
    var adUnitId = ""
    /** The action waiting for the interstitial to close ("setting"). */
    @JvmField
    var clickedOption = ""
    /** The page's icon as PNG bytes. */
    @JvmField
    var byteArray: ByteArray? = null
    /** True while a YouTube page is shown: its videos may not be downloaded. */
    @JvmField
    var youtube = false
    @JvmField
    var nativeAdId = ""
    private lateinit var preferences: Preferences
    private lateinit var interstitialManager: InterstitialAdManager
    private var jsInterface: JsInterface? = null

    private val voiceInput = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val text = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        if (result.resultCode == Activity.RESULT_OK && !text.isNullOrEmpty()) {
            binding?.urlEditText?.setText(text)
            goToSearch(normalizeUrl(text))
        }
    }

    fun getTabItem(): TabListDB? = tabItem

    fun getAdsManager(): InterstitialAdManager = interstitialManager

    fun getDownloadListener(): DownloadListener = this

    fun getPref(): Preferences = preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (apiService == null) {
            apiService = RetrofitClient.getClient().create(ApiService::class.java)
        }
        vm = ViewModelProvider(this)[TabListViewModel::class.java]
        historyVM = ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTabBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        val activity = requireActivity()
        fragmentActivity = activity
        preferences = Preferences(requireContext())
        byteArray = tabItem?.icon ?: defaultIcon()
        interstitialManager = InterstitialAdManager(activity, this)
        val bridge = JsInterface(this, activity, interstitialManager, this)
        jsInterface = bridge

        setUpWebView(b, bridge)

        // Toolbar
        b.btnHome.setOnClickListener(TabResetClickListener(this, 1))
        b.urlEditText.setOnEditorActionListener(UrlEditorActionListener(this))
        b.ivGo.setOnClickListener(ClearHistoryOrSearchOrCopyClickListener(this, 1))
        b.ivMic2.setOnClickListener(VoiceInputClickListener(this))
        b.tvToolbarTabCount.setOnClickListener(HowToOrTabsOrDeleteClickListener(this, 2))
        b.btnPageMenu.setOnClickListener(TabActionClickListener(this, 1))
        b.clickableView.setOnClickListener(DownloadOrLocationClickListener(this, 0))
        b.youtubeView.setOnClickListener(UpgradeClickListener(this, 1))
        // Home
        b.tabsCount.setOnClickListener(HowToOrTabsOrDeleteClickListener(this, 2))
        b.btnPro.setOnClickListener(SplashStoreClickListener(this, 1))
        b.btnFeedback.setOnClickListener(BackOrFeedbackOrDownloadClickListener(this, 1))
        b.btnSetting.setOnClickListener(BackOrSettingsOrMoveToPrivateClickListener(this, 1))
        b.menuButton.setOnClickListener(TabMenuOrPermissionClickListener(this, 0))
        b.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        b.ivSearch.setOnClickListener(SearchOrNewTabClickListener(this, 0))
        b.ivMic.setOnClickListener(VoiceInputClickListener(this))
        setUpShortcuts(b)

        vm.allTabs.observe(viewLifecycleOwner, TabCountObserver(this))
        historyVM.getAllHistory().observe(viewLifecycleOwner, TabHistoryObserver(this))
        // One shared observer for all tabs: it is bound to the activity, which they share
        ViewModelProvider(activity)[DownloadViewModel::class.java].downloads.observe(activity, DownloadListObserver.INSTANCE)
        TabMainFragment.userVisible.observe(viewLifecycleOwner, TabVisibilityOrListObserver(this, 0))
        hlsUrl.observe(viewLifecycleOwner) { showDownloadButton() }
        scriptUrlData.observe(viewLifecycleOwner) { ScriptUrlAction(this).invoke(it) }

        // The tab's native ad: none for premium users
        nativeAdId = UtilFunction.getSettingValue(AdConstants.SCREEN_TAB, AdConstants.NATIVE)
        if (preferences.isPremium()) {
            b.nativeAdLayout.visibility = View.GONE
            b.nativeAdShimmer.visibility = View.GONE
        } else if (nativeAdId.isNotEmpty()) {
            TabMainFragment.userVisible.observe(viewLifecycleOwner, NativeAdObserver(this))
            handler.postDelayed(NativeAdRunnable(this), 200L)
        } else {
            b.nativeAdLayout.visibility = View.GONE
        }

        val url = tabItem?.url.orEmpty()
        if (url.isNotEmpty()) {
            goToSearch(normalizeUrl(url))
        } else {
            showHome(b)
        }
        CoroutineScope(Dispatchers.IO).launch { viewCreatedTabUpdateCoroutine() }
    }

    private fun setUpWebView(b: FragmentTabBinding, bridge: JsInterface) {
        val webView = b.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        applyDesktopMode(AdConstants.desktopMode)
        webView.addJavascriptInterface(bridge, JS_BRIDGE_NAME)
        // Ad blocking is a premium option: the listed hosts are served an empty answer
        val blockAds = preferences.isPurchased() && preferences.isPremiumOptionEnabled()
        webView.setAdBlockerEnabled(blockAds)
        if (blockAds) {
            val context = requireContext().applicationContext
            CoroutineScope(Dispatchers.IO).launch {
                if (webView.adFilter.hosts.isEmpty()) {
                    runCatching {
                        context.assets.open(webView.adFilter.hostsFileName).use { AdHostFilter.loadHosts(webView.adFilter, it) }
                    }
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    tabItem?.url = url
                    CoroutineScope(Dispatchers.IO).launch { urlOverrideTabUpdateCoroutine() }
                    return false
                }
                // Other schemes (intent:, market:, mailto: ...) go to the apps that handle them
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                val binding = binding ?: return
                binding.progressBar.visibility = View.VISIBLE
                if (!binding.urlEditText.hasFocus()) {
                    binding.urlEditText.setText(url)
                }
                tabItem?.url = url
                AppConfigNew.setCurrentLink(url)
                // A new page: its videos are not known yet
                listOfHLS.clear()
                hlsUrl.value = ""
                youtube = url.contains("youtube.com") || url.contains("youtu.be")
                binding.youtubeView.visibility = if (youtube) View.VISIBLE else View.GONE
                CoroutineScope(Dispatchers.IO).launch { pageStartedTabUpdateCoroutine() }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding?.progressBar?.visibility = View.GONE
                val title = view.title ?: url
                tabItem?.title = title
                binding?.titleText?.text = title
                CoroutineScope(Dispatchers.IO).launch { tabResourceUpdateCoroutine() }
                addToHistory(title, url)
                scriptUrlData.value = UtilFunction.getScriptUrlByWebsite(siteName(url))
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // Called off the main thread: the check reads the WebView and sets LiveData there
                lifecycleScope.launch(Dispatchers.Main) { hlsUrlCoroutine(view, request) }
                return super.shouldInterceptRequest(view, request)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding?.progressBar?.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                if (title.isNullOrEmpty()) return
                tabItem?.title = title
                binding?.titleText?.text = title
                CoroutineScope(Dispatchers.IO).launch { tabTitleUpdateCoroutine() }
            }

            override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
                if (icon == null) return
                val stream = ByteArrayOutputStream()
                icon.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val bytes = stream.toByteArray()
                byteArray = bytes
                tabItem?.icon = bytes
                CoroutineScope(Dispatchers.IO).launch { tabIconUpdateCoroutine() }
            }
        }
    }

    private fun setUpShortcuts(b: FragmentTabBinding) {
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        layoutManager = manager
        val adapter = HomePagerAdapter(this)
        b.pager.layoutManager = manager
        b.pager.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(b.pager)
        b.arrowView.setOnClickListener(PagerNextClickListener(this, adapter))
        b.pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) DotIndicatorUpdater(this@TabFragment, adapter).run()
            }
        })
        handler.post(DotIndicatorUpdater(this, adapter))
    }

    override fun onResume() {
        super.onResume()
        // The shortcuts arrive from the backend after start
        binding?.pager?.adapter?.notifyDataSetChanged()
        // The PRO button offers the upgrade until a purchase is recorded
        binding?.btnPro?.visibility = if (preferences.isPro) View.GONE else View.VISIBLE
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisibility = isVisibleToUser
    }

    override fun onDestroyView() {
        binding?.webView?.destroy()
        super.onDestroyView()
    }

    private fun showHome(b: FragmentTabBinding) {
        b.webView.visibility = View.GONE
        b.progressBar.visibility = View.GONE
        b.youtubeView.visibility = View.GONE
        b.homeContainer.visibility = View.VISIBLE
        showDownloadButton()
    }

    private fun showDownloadButton() {
        val b = binding ?: return
        val found = !hlsUrl.value.isNullOrEmpty() && !youtube && b.webView.visibility == View.VISIBLE
        b.clickableView.visibility = if (found) View.VISIBLE else View.GONE
    }

    /** Opens the url in this tab's WebView, in place of the home page. */
    fun goToSearch(url: String) {
        val b = binding ?: return
        b.homeContainer.visibility = View.GONE
        b.webView.visibility = View.VISIBLE
        b.urlEditText.setText(url)
        b.urlEditText.clearFocus()
        tabItem?.url = url
        b.webView.loadUrl(url)
    }

    /** The text as a web address: a url gets https:// when it has no scheme, anything else is searched. */
    fun normalizeUrl(text: String): String {
        val input = text.trim()
        return when {
            input.startsWith("http://", true) || input.startsWith("https://", true) -> input
            !input.contains(' ') && Patterns.WEB_URL.matcher(input).matches() -> "https://$input"
            else -> SEARCH_URL + URLEncoder.encode(input, "UTF-8")
        }
    }

    /** The pager's current tab gets true, the others false: only its page keeps running. */
    fun pauseWebView(active: Boolean) {
        val webView = binding?.webView ?: return
        if (active) webView.onResume() else webView.onPause()
    }

    fun updateTab() {
        CoroutineScope(Dispatchers.IO).launch { tabItem?.let { vm.updateTab(it) } }
    }

    /** Injects the site's script into the page once per page; it reports videos through the bridge. */
    fun runScriptIfNeeded() {
        val webView = binding?.webView ?: return
        val script = scriptURL
        val page = webView.url.orEmpty()
        if (script.isEmpty() || script == "null" || page == scriptPage) return
        scriptPage = page
        val js = "(function(){var s=document.createElement('script');s.src=" + quote(script) +
                ";(document.head||document.documentElement).appendChild(s);})();"
        @Suppress("UNCHECKED_CAST")
        webView.evaluateJavascript(js, EmptyValueCallback.INSTANCE as ValueCallback<String>)
    }

    private fun quote(text: String) = "'" + text.replace("\\", "\\\\").replace("'", "\\'") + "'"

    /** The site's name as the remote settings list it: "instagram" for www.instagram.com. */
    private fun siteName(url: String): String {
        val host = Uri.parse(url).host ?: return ""
        val parts = host.removePrefix("www.").removePrefix("m.").split('.')
        return if (parts.size >= 2) parts[parts.size - 2] else parts[0]
    }

    private fun addToHistory(title: String, url: String) {
        if (url.isEmpty() || url == "about:blank") return
        val icon = byteArray ?: defaultIcon()
        val old = historyList.filter { it.url == url }
        CoroutineScope(Dispatchers.IO).launch {
            // One entry per address: the earlier visit gives way to this one
            old.forEach { historyDeleteCoroutine(it) }
        }
        @Suppress("UNCHECKED_CAST")
        val insert = AddHistoryCoroutine(historyVM, title, url, icon, null) as suspend CoroutineScope.() -> Unit
        CoroutineScope(Dispatchers.IO).launch(block = insert)
    }

    private fun defaultIcon(): ByteArray {
        val stream = ByteArrayOutputStream()
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_web_blue)?.toBitmap()
            ?.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    fun startVoiceInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to search")
        try {
            voiceInput.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "Voice search is not available on this device", Toast.LENGTH_SHORT).show()
        }
    }

    fun showFeedbackBottomSheet() {
        handler.post {
            if (isAdded) FeedbackSheet().show(requireActivity().supportFragmentManager, "fragment1")
        }
    }

    fun showRestrictionDialog(message: String) {
        if (isAdded) RestrictionMessageSheet(message).show(requireActivity().supportFragmentManager, "fragment1")
    }

    /**
     * Back in this tab: 1 when the page went back, 2 when the tab went from its first page to the
     * home page, 3 when the home page is shown (the activity handles back).
     */
    fun handleBackPress(): Int? {
        val b = binding ?: return 3
        if (b.webView.visibility != View.VISIBLE) return 3
        if (b.webView.canGoBack()) {
            b.webView.goBack()
            return 1
        }
        TabResetClickListener(this, 1).onClick(b.btnHome)
        return 2
    }

    private fun applyDesktopMode(desktop: Boolean) {
        val settings = binding?.webView?.settings ?: return
        settings.userAgentString = if (desktop) DESKTOP_USER_AGENT else null
        settings.useWideViewPort = desktop
        settings.loadWithOverviewMode = desktop
    }

    override fun Itemclick(action: String, desktopMode: Boolean) {
        when (action) {
            "newTab" -> {
                val date = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(Date())
                tabListener?.onAddTab(TabListDB("", "Home", date, "open", defaultIcon()))
            }
            "desktopMode" -> {
                applyDesktopMode(desktopMode)
                binding?.webView?.reload()
            }
        }
    }

    override fun clickItemForSearch(position: Int) {
        val url = AppConfigNew.homeModels?.getOrNull(position)?.url ?: return
        goToSearch(normalizeUrl(url))
    }

    /** Hands the chosen download to DownloadService, which records and runs it. */
    override fun DownloadClick(url: String, type: String, fileName: String, originalUrl: String, audioUrl: String) {
        val context = context ?: return
        val intent = Intent(context, DownloadService::class.java)
            .setAction("com.example.yourapp.ADD_DOWNLOAD")
            .putExtra("download_url", url)
            .putExtra("master_url", originalUrl)
            .putExtra("audio_url", audioUrl)
            // The download's key: its time, from which the service also makes the notification id
            .putExtra("file_name", SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(Date()))
            .putExtra("file_name_storage", fileName)
        ContextCompat.startForegroundService(context, intent)
        Toast.makeText(context, "Download started", Toast.LENGTH_SHORT).show()
    }

    override fun onAdDismissed() {
        if (!isAdded) return
        when (clickedOption) {
            "setting" -> startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        clickedOption = ""
    }

    /** Runs viewCreatedTabUpdateCoroutine (stores the tab) in a coroutine started from Java. */
    class ViewCreatedTabUpdateCoroutine(private val fragment: TabFragment, continuation: Continuation<*>?) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = fragment.viewCreatedTabUpdateCoroutine()
    }

    /** Runs feedbackSheetCoroutine (shows the feedback sheet) in a coroutine started from Java. */
    class FeedbackSheetCoroutine(private val fragment: TabFragment, continuation: Continuation<*>?) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = fragment.feedbackSheetCoroutine()
    }

    /**
     * The bridge between a page and the download sheet. The site script calls startDownload or
     * processVideo (as window.JSBridge); the download button calls startDownload. A stream's master
     * playlist is read and sent to the backend, which lists its variants; those are sized and
     * offered in the download sheet.
     */
    class JsInterface(
        @JvmField val fragment: TabFragment,
        @JvmField val activity: Activity,
        @JvmField val adsManager: InterstitialAdManager,
        @JvmField val downloadListener: DownloadListener
    ) {
        /** Shown from the request until the download sheet opens. */
        val progressDialog: ProgressDialog = ProgressDialog(activity).apply {
            setMessage("Please wait…")
            setCancelable(false)
        }
        /** The formats found for the current request. */
        @JvmField
        val pendingDownloads = ArrayList<SizeItem>()

        /** Checks the url and opens the download sheet for it. */
        @JavascriptInterface
        fun startDownload(url: String) {
            activity.runOnUiThread {
                if (!progressDialog.isShowing) progressDialog.show()
                UrlCheckTask(url, this).run()
            }
        }

        /** A video the site script found: the user confirms before it is looked at. */
        @JavascriptInterface
        fun processVideo(url: String) {
            activity.runOnUiThread {
                if (!fragment.isAdded) return@runOnUiThread
                progressDialog.show()
                AlertDialog.Builder(activity)
                    .setTitle("Video found")
                    .setMessage("Do you want to download this video?")
                    .setCancelable(false)
                    .setPositiveButton("Download", DownloadDialogClickListener(this, url))
                    .setNegativeButton(android.R.string.cancel, DialogDismissListener(this))
                    .show()
            }
        }

        /** Reads the stream's master playlist; ManifestCallback sends it to the backend. */
        fun fetchDownloadInfo(url: String) {
            pendingDownloads.clear()
            val request = Request.Builder().url(url).build()
            OkHttpClient().newCall(request).enqueue(ManifestCallback(this, url))
        }

        /** The variant's estimated size ("12 MB"), from its segment durations and bitrate. */
        @Suppress("UNCHECKED_CAST")
        suspend fun fetchManifest(url: String, bitrate: Int?): String? = withContext(
            Dispatchers.IO, FetchManifestCoroutine(url, bitrate, null) as suspend CoroutineScope.() -> String?
        )

        /** Opens the download sheet for the url and formats, once storage may be written. */
        fun requestPermissionsAndDownload(url: String, sizes: ArrayList<SizeItem>) {
            val show = ShowDownloadSheetRunnable(this, url, sizes)
            activity.runOnUiThread {
                val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || UtilFunction.hasPermission(activity, permission)) {
                    show.run()
                    return@runOnUiThread
                }
                Dexter.withContext(activity).withPermission(permission).withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) = show.run()

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        if (progressDialog.isShowing) progressDialog.dismiss()
                        Toast.makeText(activity, "Storage permission is needed to download", Toast.LENGTH_SHORT).show()
                    }

                    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest, token: PermissionToken) =
                        token.continuePermissionRequest()
                }).check()
            }
        }
    }

    companion object {
        @JvmField
        val CompanionObject = this
        /** The backend, made by the first tab. */
        @JvmField
        var apiService: ApiService? = null
        /** The finished downloads (DownloadListObserver keeps it). */
        @JvmField
        var listDownload: List<DownloadDB> = emptyList()
        const val JS_BRIDGE_NAME = "JSBridge"
        const val SEARCH_URL = "https://www.google.com/search?q="
        const val DESKTOP_USER_AGENT =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36"
    }
}

/**
 * The playlist of the Twitter video a media segment belongs to: the last collected .m3u8 request
 * with the same video id (the path part after ext_tw_video/, amplify_video/ or tweet_video/), or ""
 * when none was seen.
 */
fun List<String>.findURLByVideoIDForTwitter(segmentUrl: String): String {
    val id = Regex("(?:ext_tw_video|amplify_video|tweet_video)/(\\d+)").find(segmentUrl)?.groupValues?.get(1)
        ?: return ""
    return lastOrNull { it.contains(".m3u8") && it.contains(id) }.orEmpty()
}

/*
 * Shows a bottom sheet for one download. While a jumping-text animation plays, it sets up ads from
 * the download-screen settings, lists any formats in a three-column grid and previews the current
 * URL. Picking a format swaps url and audioUrl. Download clicks go to a shared click listener, and
 * when the interstitial ad is dismissed the sheet passes url, a type, the file name, originalUrl
 * and audioUrl to its DownloadListener. A sheet recreated without that listener dismisses itself.
 */
package sheets

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import ads.AdDismissListener
import ads.BannerAdLoader
import ads.InterstitialAdManager
import ads.NativeAdLoader
import app.core.AdConstants
import app.core.Preferences
import app.handlers.BackOrFeedbackOrDownloadClickListener
import adapter.SizeListAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.makeramen.roundedimageview.RoundedImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.DownloadListener
import listeners.SizeSelectListener
import sizes.SizeItem
import java.util.Objects
import net.frakbot.jumpingbeans.JumpingBeans
import net.frakbot.jumpingbeans.JumpingBeansSpan
import okhttp3.Response
import video.master.downloader.R
import video.master.downloader.utlis.UtilFunction
import video.master.downloader.viewmodel.TabListViewModel

class DownloadBottomSheet: BottomSheetDialogFragment, SizeSelectListener, AdDismissListener {
    /**
     * These view references stay null until onViewCreated looks them up in the inflated layout, so
     * code that runs earlier must not dereference them.
     */
    var fileNameView: TextView? = null
    var sizeView: TextView? = null
    var parseUrlView: TextView? = null
    @JvmField
    var downloadButton: FrameLayout? = null
    var thumbnailView: RoundedImageView? = null
    var mainLayout: LinearLayout? = null
    var animationLayout: LinearLayout? = null
    var sizeRecyclerView: RecyclerView? = null

    /**
     * Built in onViewCreated from one span per label character; it is lateinit, so reading it
     * before then throws.
     */
    lateinit var textSpanAnimator: JumpingBeans
    lateinit var viewModel: TabListViewModel
    lateinit var pref: Preferences
    /**
     * Assigned in onViewCreated; it receives the stored id and base-URL preferences only when an
     * interstitial id is set.
     */
    lateinit var interstitialAdManager: InterstitialAdManager
    @JvmField
    var interstitialId = ""
    @JvmField
    var adType:String = "google"
    var bannerId = ""
    var nativeId = ""
    var downloadType = ""
    var url: String = ""
    var originalUrl: String = ""
    var audioUrl = ""


    var formats: ArrayList<SizeItem?> = ArrayList()
    var fileName: String = ""
    lateinit var adapter: SizeListAdapter
    /**
     * Null only after the no-argument constructor: onCreate then dismisses the sheet, and the safe
     * calls in onAdDismissed do nothing.
     */
    val downloadListener: DownloadListener?
    constructor(url: String,downloadListener: DownloadListener, interstitialAdManager: InterstitialAdManager, formats: ArrayList<SizeItem?>,
                 fileName:String) : super()  {
        Handler(Looper.getMainLooper())
        this.downloadListener = downloadListener
        this.url = url
        // originalUrl keeps the URL as passed in, because url may later be replaced by a selected
        // format's url.
        this.originalUrl = url
        this.formats = formats
        this.fileName = fileName
    }

    /** The system recreates the sheet with this one, without its listener; the sheet then closes itself in onCreate. */
    constructor() : super() {
        this.downloadListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (downloadListener == null) dismiss()
    }

    /**
     * A null item or null field keeps the previous url or audioUrl.
     */
    override fun onFormatSelected(position: Int) {
        val selectedFormat = formats[position]
        url = selectedFormat?.url ?: url
        audioUrl = selectedFormat?.audioUrl ?: audioUrl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both are created before the view exists so that onViewCreated can use them;
        // ViewModelProvider(this) scopes the view model to this sheet.
        pref = Preferences(requireContext())
        viewModel = ViewModelProvider(this).get(TabListViewModel::class.java)
        return inflater.inflate(R.layout.download_bottom_sheet, parent, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val downloadCheckBoxView = view.findViewById<TextView>(R.id.checkBox)
        downloadButton = view.findViewById(R.id.tvDownload)
        thumbnailView = view.findViewById(R.id.roundedImageView)
        sizeRecyclerView = view.findViewById(R.id.rcSize)
        fileNameView = view.findViewById(R.id.tvFileName)
        sizeView = view.findViewById(R.id.tvSize)
        mainLayout = view.findViewById(R.id.mainLay)
        animationLayout = view.findViewById(R.id.anim_lay)
        val animationView = view.findViewById<LottieAnimationView>(R.id.animationView)
        parseUrlView = view.findViewById(R.id.tvParseURL)
        // The sheet opens in its loading state, with the form hidden and the animation layout
        // shown.
        mainLayout!!.visibility = View.GONE
        animationLayout!!.visibility = View.VISIBLE

        // Wave animation over every character of the parse-URL label
        val textView = parseUrlView!!
        val endPosition = parseUrlView!!.text.toString().length
        val text = textView.text
        Objects.requireNonNull(text, "The textView text must not be null")
        if (endPosition < 0) {
            throw IllegalArgumentException("The start position must be smaller than the end position")
        }
        if (endPosition > text.length) {
            throw IndexOutOfBoundsException("The end position must be smaller than the text length")
        }
        val builder = SpannableStringBuilder(text)
        // Integer division sets the per-character offset: a 20-character label gives 1000 / 60 =
        // 16 ms between neighbours. An empty label makes the divisor zero and throws
        // ArithmeticException.
        val waveCharDelay = 1000 / (endPosition * 3)
        val spans = arrayOfNulls<JumpingBeansSpan>(endPosition)
        // One span per character, stored at the same index and handed to JumpingBeans.
        for (position in 0 until endPosition) {
            val span = JumpingBeansSpan(textView, 1000, position, waveCharDelay)
            builder.setSpan(span, position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spans[position] = span
        }
        textView.text = builder
        textSpanAnimator = JumpingBeans(spans, textView)

        interstitialId = UtilFunction.getSettingValue(AdConstants.SCREEN_DOWNLOAD, AdConstants.INTERSTITIAL)
        adType = UtilFunction.getAdType(AdConstants.SCREEN_DOWNLOAD, AdConstants.INTERSTITIAL)
        bannerId = UtilFunction.getSettingValue(AdConstants.SCREEN_DOWNLOAD, AdConstants.BANNER)
        UtilFunction.getAdType(AdConstants.SCREEN_DOWNLOAD, AdConstants.BANNER)
        nativeId = UtilFunction.getSettingValue(AdConstants.SCREEN_DOWNLOAD, AdConstants.NATIVE)
        UtilFunction.getAdType(AdConstants.SCREEN_DOWNLOAD, AdConstants.NATIVE)



        // The native ad takes precedence: the banner loads only when the native id is empty, and
        // no ad loads when both ids are empty.
        if (nativeId.isNotEmpty()) {
            NativeAdLoader(requireContext(), view.findViewById<LinearLayout>(R.id.adView),"small_template",AdConstants.SCREEN_DOWNLOAD)
        }else if (bannerId.isNotEmpty()) {
            BannerAdLoader(requireContext(), view.findViewById<LinearLayout>(R.id.adView),AdConstants.SCREEN_DOWNLOAD)
        }

        if (interstitialId.isNotEmpty()) {
            interstitialAdManager = InterstitialAdManager(
                requireActivity(),
                this,
                pref.getString(AdConstants.alovaId).toString(),
                pref.getString(AdConstants.alovaBaseUrl).toString(),
                AdConstants.SCREEN_DOWNLOAD
            )
        } else {
            interstitialAdManager = InterstitialAdManager(
                requireActivity(),
                this
            )

        }
        // The coroutine is tied to the sheet's lifecycle, so it is cancelled when the sheet is
        // destroyed; loadFileInfo itself runs on the IO dispatcher, off the main thread.
        lifecycle.coroutineScope.launch {
            val response: Response? = withContext(Dispatchers.IO) {
                loadFileInfo(url, this@DownloadBottomSheet)
            }
        }

        // When formats exist, the first one is preselected: its url and audioUrl replace the
        // current values just as onFormatSelected(0) would, and the grid shows three formats per
        // row.
        if (formats.isEmpty()) {
            sizeRecyclerView?.visibility = View.GONE
        } else {
            url = formats[0]?.url ?: url
            audioUrl = formats[0]?.audioUrl ?: audioUrl
            sizeRecyclerView?.visibility = View.VISIBLE
            adapter = SizeListAdapter(context!!, this, formats)
            sizeRecyclerView?.layoutManager = GridLayoutManager(context, 3)
            sizeRecyclerView?.adapter = adapter
        }
        // The thumbnail depends on substrings of the current url: .mp3 and the stream markers
        // .m3u8, .ts and .hls get the padded wave image, and anything else is loaded by Glide. The
        // match uses contains, so a ".tsv" name also takes the wave branch.
        if(url.contains(".mp3")){
            thumbnailView?.setPadding(24,24,24,24)
            thumbnailView?.setImageResource(R.drawable.img_audio_wave)
        }else if (url.contains(".m3u8") || url.contains(".ts") || url.contains(".hls")){
            thumbnailView?.setPadding(24,24,24,24)
            thumbnailView?.setImageResource(R.drawable.img_audio_wave)
        } else {
            Glide.with(context!!)
                .load(url)
                .into(thumbnailView!!)
        }
        // Clicks go to BackOrFeedbackOrDownloadClickListener with this sheet and code 2; the
        // download itself is reported from onAdDismissed.
        downloadButton!!.setOnClickListener(BackOrFeedbackOrDownloadClickListener(this, 2))
    }

   /**
    * Stream URLs (those containing m3u8, .ts or .hls) are reported with the fixed type "video",
    * and all others with downloadType. Both paths pass the current, possibly format-replaced url
    * together with originalUrl and audioUrl.
    */
   override fun onAdDismissed() {
       if (url.contains("m3u8") || url.contains(".ts") || url.contains(".hls")) {
           downloadListener?.DownloadClick(url,
               "video",
               fileName,
               originalUrl,
               audioUrl
           )
       } else {
           downloadListener?.DownloadClick(url,
               downloadType,
               fileName,
               originalUrl,
               audioUrl
           )
       }

    }
    /**
     * Counts down 2000 ms with 1000 ms ticks that do nothing; only onFinish matters, and it makes
     * the download button clickable again if it has been found.
     */
    class ClickEnableTimer(private val sheet: DownloadBottomSheet) : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            sheet.downloadButton?.isClickable = true
        }
    }

    companion object {
        /** The sheet for a download: its url, the formats found for it (if any) and its file name. */
        fun newInstance(
            url: String, downloadListener: DownloadListener, adsManager: InterstitialAdManager,
            formats: ArrayList<SizeItem>, fileName: String
        ): DownloadBottomSheet = DownloadBottomSheet(url, downloadListener, adsManager, ArrayList(formats), fileName)
    }
}

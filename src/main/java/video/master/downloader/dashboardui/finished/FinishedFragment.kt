/*
 * Shows the finished downloads in a RecyclerView and handles what the user does with each item:
 * playing or viewing a file, sharing, renaming, copying its location, deleting, and moving it into
 * the private folder. onCreateView reads the ad settings, builds the adapter and sets the pro
 * banner. onViewCreated creates the interstitial manager. setUserVisibleHint then observes the
 * download list, switches between the list and the empty state, rebuilds the interstitial manager
 * and refreshes the adapter. Item taps arrive through onItemClick, and sheet actions arrive
 * through accept, which builds the dialogs and hands their buttons to the listener classes.
 * pendingAdAction chooses which screen onAdDismissed opens.
 */
package video.master.downloader.dashboardui.finished

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdDismissListener
import ads.InterstitialAdManager
import ads.NativeAdLoader
import adapter.FinishedListAdapter
import app.core.AdConstants
import app.core.Preferences
import app.finished.actions.ClipboardCopyListener
import app.finished.actions.DeleteFileClickListener
import app.finished.actions.DismissDialogClickListener
import app.finished.actions.DismissFragmentDialogListener
import app.finished.actions.DownloadActionListener
import app.finished.actions.DownloadListObserver
import app.finished.actions.HowToDownloadClickListener
import app.finished.actions.MoveToPrivateListener
import app.finished.actions.OpenUpgradePlanListener
import app.finished.actions.PrivateClickListener
import app.finished.actions.RenameFileListener
import app.finished.actions.DismissDialogListener
import app.handlers.PrivateFolderOrDismissClickListener
import androidx.core.content.FileProvider
import databinding.FragmentFinishedBinding
import listeners.DownloadClickListener
import sheets.DownloadSheet
import java.io.File
import kotlin.math.roundToInt
import video.master.downloader.R
import video.master.downloader.activity.CreatePINActivity
import video.master.downloader.activity.ImagePreviewActivity
import video.master.downloader.activity.IntroSliderActivity
import video.master.downloader.activity.MainActivity2
import video.master.downloader.activity.PrivateFolderActivity
import video.master.downloader.activity.VideoPlayerActivity
import video.master.downloader.room.downloads.DownloadDB
import video.master.downloader.utlis.UtilFunction
import video.master.downloader.viewmodel.DownloadViewModel

/**
 * Acts as its own item-click listener, ad-dismiss listener and download-action sink, so the
 * adapter, the DownloadSheet and the interstitial manager all call back into this instance.
 */
class FinishedFragment : Fragment(), DownloadClickListener,
    AdDismissListener, DownloadActionListener {
    /**
     * The interstitial's id; an empty value selects the default InterstitialAdManager constructor.
     */
    var interstitialId = ""
    /**
     * Set in onCreateView from the finished-screen list settings and passed once to
     * FinishedListAdapter, together with listAdNetwork and listAdInterval.
     */
    var listAdId = ""
    var listAdNetwork = "google"
    @JvmField
    var pendingAdAction = ""
    var nativeAdIdMedium = ""
    var nativeAdIdSmall = ""
    @JvmField
    var isListEmpty: Boolean = false
    /**
     * Read through UtilFunction.getListCount and handed to the adapter; this fragment does not use
     * it again.
     */
    var listAdInterval: Int = 0
    @JvmField
    var binding: FragmentFinishedBinding? = null
    lateinit var adapter: FinishedListAdapter
    @JvmField
    var adLoader: InterstitialAdManager? = null
    /** The interstitial id the click handlers chose last. */
    @JvmField
    var adUnitId = ""
    /**
     * One observer instance is reused for every visible call, so LiveData sees the same observer
     * each time and keeps a single registration for the same owner.
     */
    val dataObserver = DownloadListObserver(this)
    @JvmField
    var downloadList: List<DownloadDB> = emptyList()
    lateinit var menuListener: DownloadClickListener
    lateinit var pref: Preferences
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    var renameDialog: Dialog? = null
    /** The interstitial's ad type, which the click handlers pass on. */
    @JvmField
    var adProvider: String = "google"
    /**
     * Only ever hides the pro banner here; showing it for non-premium users happens in
     * onCreateView. binding must be non-null, which holds while the view exists.
     */
    override fun onResume() {
        super.onResume()
        if (pref.isPremium()){
            binding!!.tvPro.visibility = View.GONE
        }
    }
    /**
     * position indexes downloadList, so it must match the adapter's ordering of the same list.
     */
    override fun onItemClick(position: Int, action: String) {
        // Only the "menu" and "play" actions are handled; any other action string is ignored.
        when (action) {
            "menu" -> {
                val bottomSheetFragment = DownloadSheet(downloadList[position],this)
                bottomSheetFragment.show(requireActivity().supportFragmentManager, "fragment1")
            }

            "play" -> {
                // The path is the directory plus the title, with an extension added when the title
                // lacks the one for its type. Example: fileType "video/mp4" and title "clip" give
                // dir + "/clip.mp4", while "clip.mp4" is used unchanged. Anything neither video
                // nor audio is treated as an image and gets ".jpg" unless it already ends in .jpg,
                // .png, .webp or .jpeg.
                val path =
                    if (downloadList[position].fileType.contains("video")) {
                        if (downloadList[position].title.endsWith(".mp4")) {
                            downloadList[position].download_directoryPath + '/' + downloadList[position].title
                        } else {
                            downloadList[position].download_directoryPath + '/' + downloadList[position].title + ".mp4"

                        }

                    } else if (downloadList[position].fileType.contains("audio")) {
                        if (downloadList[position].title.endsWith(".mp3")) {
                            downloadList[position].download_directoryPath + '/' + downloadList[position].title
                        } else {
                            downloadList[position].download_directoryPath + '/' + downloadList[position].title + ".mp3"

                        }

                    } else {
                        if (downloadList[position].title.endsWith(".jpg") || downloadList[position].title.endsWith(
                                ".png"
                            ) || downloadList[position].title.endsWith(".webp")
                            || downloadList[position].title.endsWith(".jpeg")
                        ) {
                            downloadList[position].download_directoryPath + '/' + downloadList[position].title
                        } else {
                            downloadList[position].download_directoryPath + '/' + downloadList[position].title + ".jpg"

                        }

                    }
                val myFile = File(path)
                try {
                    // The image preview is chosen when fileType contains "image" or the title
                    // contains "photo", "jpg" or "webp". Otherwise audio goes to an external
                    // viewer and everything else to the in-app video player. For example, fileType
                    // "image/jpeg" with title "cat.jpg" opens ImagePreviewActivity with path dir +
                    // "/cat.jpg".
                    val intent: Intent =
                        if (downloadList[position].fileType.contains("image") ||
                            downloadList[position].title.contains("photo") ||
                            downloadList[position].title.contains("jpg") ||
                            downloadList[position].title.contains("webp")
                        ) {
                            Intent(context, ImagePreviewActivity::class.java).apply {
                                putExtra("imagePath", path)
                                putExtra("imageName", myFile.name)
                            }
                        } else if (downloadList[position].fileType.contains("audio")) {
                            Intent(Intent.ACTION_VIEW).apply {
                                // Audio leaves the app, so the file is exposed through the
                                // FileProvider authority packageName + ".provider" with a read
                                // grant, not as a raw path.
                                setDataAndType(FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", myFile), "audio/mp3")
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        } else {
                            Intent(context, VideoPlayerActivity::class.java).apply {
                                // The in-app player receives a plain path Uri, because the intent
                                // stays inside this app.
                                setDataAndType(Uri.parse(path), "video/mp4")
                            }
                        }
                    // Any exception from building the Uri or starting the activity is caught and
                    // ignored, so the tap then has no visible effect.
                    startActivity(intent)
                } catch (_: Exception) {
                }

            }
        }
    }

    /**
     * Receives the action chosen in the DownloadSheet for a single DownloadDB. Each branch works
     * on that record directly instead of on a list position.
     */
    @SuppressLint("SetTextI18n")
    override fun accept(action: String, download: DownloadDB) {
        // The sheet can deliver an action after the fragment is detached, and requireActivity
        // would throw then, so nothing runs.
        if (!isAdded) return

        when (action) {
            "Rename" -> {
                // Stored on the fragment instead of a local. Both button listeners are given the
                // fragment, not the dialog.
                renameDialog = Dialog(requireActivity())
                renameDialog!!.apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setCancelable(false)
                    setContentView(R.layout.custom_dialog_for_rename_file)

                    // The title view must exist in the layout, its text is left unchanged
                    findViewById<TextView>(R.id.tvTitle) as TextView
                    val name = findViewById<EditText>(R.id.tvSubTitle)
                    val btnCancel = findViewById<TextView>(R.id.btnCancel)
                    val btnSave = findViewById<TextView>(R.id.btnOpen)

                    name.setText(download.title)
                    btnCancel.setOnClickListener(DismissFragmentDialogListener(this@FinishedFragment))
                    btnSave.setOnClickListener(RenameFileListener(download, name, this@FinishedFragment))

                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    show()
                    // Width is 90% of the screen, rounded: 1080 px gives 972 px, 720 px gives 648.
                    // Height wraps the content.
                    window!!.setLayout((resources.displayMetrics.widthPixels * .90).roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                }
            }
            "Share" -> {

                // Uses the same extension rules as play, so the shared file is the one that play
                // would open.
                val share : String = if (download.fileType.contains("video")) {
                    if (download.title.endsWith(".mp4")) {
                        download.download_directoryPath + '/' + download.title
                    } else {
                        download.download_directoryPath + '/' + download.title + ".mp4"
                    }
                } else if (download.fileType.contains("audio")) {
                    if (download.title.endsWith(".mp3")) {
                        download.download_directoryPath + '/' + download.title
                    } else {
                        download.download_directoryPath + '/' + download.title + ".mp3"
                    }
                } else {
                    if (download.title.endsWith(".jpg") || download.title.endsWith(".png") || download.title.endsWith(".webp") || download.title.endsWith(".jpeg")) {
                        download.download_directoryPath + "/" +download.title
                    } else {
                        download.download_directoryPath + "/" +download.title + ".jpg"

                    }
                }

                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // The stream Uri is built through the app's FileProvider, which lets the chosen
                // app read the file.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", File(share)))
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The wildcard type leaves it to the chooser's targets to accept or refuse the
                // stream.
                shareIntent.type = "*/*"
                // A chooser with a null title lets the system use its default heading.
                startActivity(Intent.createChooser(shareIntent, null))
            }

            "play" -> {
                val path =
                    if (download.fileType.contains("video")) {
                        if (download.title.endsWith(".mp4")) {
                            download.download_directoryPath + '/' + download.title
                        } else {
                            download.download_directoryPath + '/' + download.title + ".mp4"

                        }

                    } else if (download.fileType.contains("audio")) {
                        if (download.title.endsWith(".mp3")) {
                            download.download_directoryPath + '/' + download.title
                        } else {
                            download.download_directoryPath + '/' + download.title + ".mp3"

                        }

                    } else {
                        if (download.title.endsWith(".jpg") || download.title.endsWith(".png") || download.title.endsWith(".webp") || download.title.endsWith(".jpeg")) {
                            download.download_directoryPath + "/" +download.title
                        } else {
                            download.download_directoryPath + "/" +download.title + ".jpg"

                        }

                    }
                val myFile = File(path)
                try {
                    // Unlike onItemClick, the image test here checks only fileType, for "image",
                    // "photo", "jpg" or "webp". A title containing "photo" does not send the file
                    // to the preview in this branch.
                    val intent: Intent =
                        if (download.fileType.contains("image") ||
                            download.fileType.contains("photo") ||
                            download.fileType.contains("jpg") ||
                            download.fileType.contains("webp")
                        ) {
                            Intent(context, ImagePreviewActivity::class.java).apply {
                                putExtra("imagePath", path)
                                putExtra("imageName", myFile.name)
                            }
                        } else if (download.fileType.contains("audio")) {
                            Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", myFile), "audio/mp3")
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        } else {
                            Intent(context, VideoPlayerActivity::class.java).apply {
                                setDataAndType(Uri.parse(path), "video/mp4")
                            }
                        }
                    startActivity(intent)
                } catch (_: Exception) {
                }

            }
            "Download_Location" -> {
                // Shows the stored directory and title as saved, without the extension that play
                // and share add. Copy is handled by ClipboardCopyListener with this fragment and
                // the download.
                AlertDialog.Builder(requireActivity())
                    .setTitle(requireContext().getString(R.string.download_location))
                    .setMessage("Path: " + download.download_directoryPath + '/' + download.title)
                    .setPositiveButton(android.R.string.copy, ClipboardCopyListener(this, download))
                    .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            "Delete" -> {
                val context = requireActivity()
                val deleteDialog = Dialog(context)
                deleteDialog.apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setCancelable(false)
                    setContentView(R.layout.dialog_clear_all_history)

                    val cancel = findViewById<TextView>(R.id.btnCancel)
                    val delete = findViewById<TextView>(R.id.btnLock)
                    val des = findViewById<TextView>(R.id.tvSubTitle)
                    val title = findViewById<TextView>(R.id.tvTitleLockVideo)

                    delete.text = requireContext().getString(R.string.delete)
                    title.text = requireContext().getString(R.string.delete_file)
                    des.text = requireContext().getString(R.string.are_you_sure)

                    // Inside apply, "this" is the dialog, so the cancel listener gets the dialog
                    // together with the value 1.
                    cancel.setOnClickListener(PrivateFolderOrDismissClickListener(this, 1))
                    // The delete listener gets the record, the fragment and the dialog, in that
                    // order.
                    delete.setOnClickListener(DeleteFileClickListener(download,this@FinishedFragment,this))

                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    show()
                    // Same 90% width rule as the rename dialog, here taken from the activity's
                    // display metrics.
                    window!!.setLayout((context.resources.displayMetrics.widthPixels * .90).roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                }
            }
            "Move_To_Private" -> {
                val context = requireActivity()
                val moveDialog = Dialog(context)
                moveDialog.apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setCancelable(false)
                    setContentView(R.layout.dialog_add_media_to_lock_folder)

                    val title = findViewById<TextView>(R.id.tvTitleLockVideo)
                    val des = findViewById<TextView>(R.id.tvSubTitle)
                    val cancel = findViewById<TextView>(R.id.btnCancel)
                    val delete = findViewById<TextView>(R.id.btnLock)

                    title.text = requireContext().getString(R.string.move_to_private_folder)
                    des.text = requireContext().getString(R.string.do_you_want_to_move_media_into_private)

                    cancel.setOnClickListener(DismissDialogClickListener(this))
                    // Argument order differs from the delete listener: fragment, dialog, then the
                    // record.
                    delete.setOnClickListener(MoveToPrivateListener(this@FinishedFragment,this,download))

                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    show()
                    window!!.setLayout((context.resources.displayMetrics.widthPixels * .90).roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                }
            }

        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Installs an empty VM policy for the whole process, replacing any detections that were
        // set before.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // The view model is scoped to this fragment but kept in a static field on MainActivity2,
        // so each new fragment instance replaces the shared reference.
        MainActivity2.downloadViewModel = ViewModelProvider(this).get(
            DownloadViewModel::class.java
        )
        pref = Preferences(requireContext())
        menuListener = this
        downloadList = emptyList()
        // Both native ids are read once here; setUserVisibleHint uses them to choose the medium
        // template first and the small one second.
        nativeAdIdMedium = UtilFunction.getSettingValue(AdConstants.SCREEN_FINISHED,AdConstants.NATIVE_MEDIUM)
        nativeAdIdSmall = UtilFunction.getSettingValue(AdConstants.SCREEN_FINISHED,AdConstants.NATIVE_SMALL)

        // This id comes from the button-specific setting for BUTTON_LOCK. setUserVisibleHint
        // overwrites it with the general interstitial setting on every visible call.
        interstitialId = UtilFunction.getButtonAdType(AdConstants.SCREEN_FINISHED, AdConstants.INTERSTITIAL, AdConstants.BUTTON_LOCK)
        adProvider = UtilFunction.getAdType(AdConstants.SCREEN_FINISHED, AdConstants.INTERSTITIAL)

        listAdId = UtilFunction.getListSettingValue(AdConstants.SCREEN_FINISHED,AdConstants.NATIVE_SMALL)
        listAdNetwork = UtilFunction.getAdNetwork(AdConstants.SCREEN_FINISHED,AdConstants.NATIVE_SMALL)

        listAdInterval = UtilFunction.getListCount(AdConstants.SCREEN_FINISHED,AdConstants.NATIVE_SMALL)
        val viewBinding = FragmentFinishedBinding.bind(inflater.inflate(R.layout.fragment_finished, container, false))
        binding = viewBinding
        // Stops before the adapter is built when the fragment is not attached. The later callbacks
        // return early in the same case.
        if (!isAdded) return viewBinding.root

        // The fragment itself is passed both as the first argument and as menuListener, which was
        // set to this just above.
        adapter = FinishedListAdapter(
            this,
            requireContext(),
            menuListener,listAdId,listAdNetwork,listAdInterval
        )
        viewBinding.rcProgressList.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rcProgressList.adapter = adapter

        // Both branches are set explicitly because a recycled view may carry the banner state from
        // before.
        if (pref.isPremium()) {
            viewBinding.tvPro.visibility = View.GONE
        } else {
            viewBinding.tvPro.visibility = View.VISIBLE
        }
        viewBinding.tvPro.setOnClickListener(OpenUpgradePlanListener(this))
        viewBinding.btnHowToDownload.setOnClickListener(HowToDownloadClickListener( this))
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded) return

        val listener = this
        // A non-empty interstitialId selects the constructor that takes the stored primary and
        // secondary ad IDs. An empty one uses the default constructor.
        adLoader = if (interstitialId.isNotEmpty()) {
            InterstitialAdManager(
                requireActivity(),
                listener,
                pref.getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY).toString(),
                pref.getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY).toString(),
                AdConstants.SCREEN_FINISHED
            )
        } else {
            InterstitialAdManager(requireActivity(), listener)
        }
        // The private-folder icon gets its listener here, after adLoader exists, so a tap on it
        // can use the interstitial manager.
        binding!!.ivPrivate.setOnClickListener(PrivateClickListener(this))
        // A page shown before it was attached missed its visible call; start the list now.
        if (userVisibleHint) setUserVisibleHint(true)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser || !isAdded) return

        // viewLifecycleOwner ties the observation to the view, so it stops when the view is
        // destroyed and can be registered again when the page is next visible.
        MainActivity2.downloadViewModel.downloads.observe(viewLifecycleOwner, dataObserver)

        // The empty state is decided from downloadList as it is at this call. An empty list hides
        // the RecyclerView and shows the first native ad container, and the second container stays
        // hidden in both cases.
        if (downloadList.isEmpty()){
            binding!!.rcProgressList.visibility = View.GONE
            binding!!.nativeAdContainer.visibility = View.VISIBLE
            binding!!.nativeAdContainer2.visibility = View.GONE
            isListEmpty = true
        } else {
            isListEmpty = false
            binding!!.rcProgressList.visibility = View.VISIBLE
            binding!!.nativeAdContainer.visibility = View.GONE
            binding!!.nativeAdContainer2.visibility = View.GONE
        }
        if (binding != null){
            if (downloadList.isNotEmpty()) {
                binding!!.llEmpty.visibility = View.GONE
                binding!!.btnHowToDownload.visibility = View.GONE
            } else {
                binding!!.llEmpty.visibility = View.VISIBLE
                binding!!.btnHowToDownload.visibility = View.VISIBLE
            }
        }

        if (pref.isPremium()) {
            binding!!.tvPro.visibility = View.GONE
        }

        // Refreshes the id and ad type on every visible call, so the manager built below reflects
        // the current settings, not the one built in onViewCreated.
        interstitialId = UtilFunction.getSettingValue(AdConstants.SCREEN_FINISHED, AdConstants.INTERSTITIAL)
        adProvider = UtilFunction.getAdType(AdConstants.SCREEN_FINISHED, AdConstants.INTERSTITIAL)
        val listener: AdDismissListener = this
        // A new manager replaces the previous one each time the page becomes visible.
        adLoader = if (interstitialId.isNotEmpty()) {
            InterstitialAdManager(
                requireActivity(),
                listener,
                pref.getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY).toString(),
                pref.getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY).toString(),
                AdConstants.SCREEN_FINISHED
            )
        } else {
            InterstitialAdManager(requireActivity(), listener)
        }

        // Native ads are only shown while the list is empty
        if (isListEmpty){
            // The medium template wins when both ids are set; when both are empty, no native ad is
            // loaded.
            if (nativeAdIdMedium.isNotEmpty()) {
                NativeAdLoader(requireContext(),binding!!.nativeAdContainer,"medium_template", AdConstants.SCREEN_FINISHED)
            } else if (nativeAdIdSmall.isNotEmpty()) {
                NativeAdLoader(requireContext(),binding!!.nativeAdContainer,"small_template", AdConstants.SCREEN_FINISHED)
            }
        }
        // Runs on every visible call, after the empty-state views and ads are set.
        adapter.refresh()
    }

    /**
     * Runs after an interstitial closes and opens the screen named by pendingAdAction.
     */
    override fun onAdDismissed() {
        if (!isAdded) return

        // pendingAdAction is not cleared here, so it keeps its value until it is changed. Unknown
        // values do nothing.
        when (pendingAdAction) {
            "how_to_download" -> {
                startActivity(
                    Intent(requireContext(), IntroSliderActivity::class.java)
                        .putExtra("flag", 0)
                )
            }

            "private" -> {
                // The "isPINCreated" flag decides between opening the private folder and creating
                // a PIN first.
                val intent = if (pref.getBoolean("isPINCreated")) {
                    Intent(requireContext(), PrivateFolderActivity::class.java)
                } else {
                    Intent(requireContext(), CreatePINActivity::class.java)
                }
                startActivity(intent)
            }
            else -> return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on the main-thread handler.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding is null until the next onCreateView, so the binding!! uses are valid
        // only while the view exists.
        binding = null
    }
}

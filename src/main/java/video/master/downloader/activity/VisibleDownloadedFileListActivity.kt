/*
 * Shows the downloaded files held by a download view model as a list, picks native ad slots by how
 * many files there are, and handles each row's open, share, rename, delete, location and menu
 * actions. onCreate binds the views by id, reads the ad settings, builds the interstitial manager
 * and observes downloadVM.downloads. Each emission copies the rows into files, clears the shared
 * selectedFiles and sets a new DownloadAdapter on the RecyclerView. The adapter reports selections
 * by position into files. The lock button runs showLockAd, and the ad's dismissal reaches
 * onAdDismissed, which reads selectedFiles.
 */
package video.master.downloader.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdDismissListener
import ads.InterstitialAdManager
import ads.NativeAdLoader
import adapter.DownloadAdapter
import app.core.AdConstants
import app.core.Preferences
import app.finished.actions.DownloadActionListener
import app.handlers.CopyPathDialogListener
import app.handlers.DeleteAllClickListener
import app.handlers.DeleteVisibleFileClickListener
import app.handlers.DismissDialogListener
import app.handlers.StartOrUpgradeOrEditClickListener
import app.handlers.RenameVisibleFileClickListener
import app.handlers.BackOrShareClickListener
import app.handlers.TabActionClickListener
import app.handlers.UnlockMediaToastRunnable
import clicks.LockOrSelectAllClickListener
import app.handlers.DismissDialogClickListener
import listeners.RenameDialogCancelListener
import databinding.ActivityVisibleDownloadedFileListBinding
import kotlin.math.roundToInt
import callbacks.ItemMenuListener
import listeners.ItemSelectListener
import java.io.File
import sheets.PrivateFileMenuSheet
import tasks.PrivateListToastRunnable
import video.master.downloader.R
import video.master.downloader.room.downloads.DownloadDB
import video.master.downloader.utlis.BaseActivity
import video.master.downloader.utlis.UtilFunction
import video.master.downloader.viewmodel.DownloadViewModel
import androidx.viewbinding.ViewBindings

/**
 * The activity is passed to DownloadAdapter as its item-menu, selection and action listener, and
 * to InterstitialAdManager as its dismiss listener, so the callbacks below run from those objects.
 */
class VisibleDownloadedFileListActivity : BaseActivity() , ItemMenuListener,ItemSelectListener ,
    AdDismissListener, DownloadActionListener
{
    private lateinit var binding: ActivityVisibleDownloadedFileListBinding
    lateinit var downloadVM: DownloadViewModel
    lateinit var adapter: DownloadAdapter
    // The list handed to the current adapter, so the positions given to selectItem and
    // deselectItem index the same object. It stays empty until the first emission, so a callback
    // before then would throw IndexOutOfBoundsException.
    private var files: List<DownloadDB> = emptyList<DownloadDB>()
    // Holds only the rename dialog. @JvmField makes it a plain public field with no getter. The
    // delete and lock dialogs are locals and never touch it.
    @JvmField
    var dialog: Dialog? = null
    // Bound to the main looper. Its only use shown here is clearing it in onDestroy.
    private val handler = Handler(Looper.getMainLooper())
    // Defaults that onCreate overwrites from the settings for SCREEN_MAIN before anything reads
    // them.
    private var adNetworkPrimary: String = "google"
    private var adUnitId: String = ""
    private var nativeAdUnitOne: String = ""
    private var nativeAdUnitTwo: String = ""
    private var listAdId: String = ""
    private var listAdType: String = "google"

    // Filled from the list-count setting for the small native ad and passed to DownloadAdapter as
    // its last argument.
    private var adInterval: Int = 0
    private var showListValue: Int = 0
    private var staticCount:Int = 0

    private lateinit var adManager: InterstitialAdManager

    private var adShown = false

    // A static list, so it lives beyond any one activity instance. selectItem and onSelectAll fill
    // it, each emission clears it, and onAdDismissed passes this same object, not a copy, to
    // DeleteAllClickListener.
    companion object {
        @JvmField
        var selectedFiles = ArrayList<DownloadDB>()
    }

    // Lets listener classes reach the view model. It throws if called before onCreate has assigned
    // downloadVM.
    fun getDownloadViewModel(): DownloadViewModel = downloadVM

    /** Lock button with a selection (LockOrSelectAllClickListener 1): the interstitial, then onAdDismissed. */
    fun showLockAd() {
        // adManager is lateinit and set in onCreate, so this must not run before onCreate. The
        // unit id and network come from the SCREEN_MAIN interstitial settings read there.
        adManager.showInterstitialAd(adUnitId, AdConstants.SCREEN_MAIN, adNetworkPrimary, AdConstants.BUTTON_LOCK)
    }

    // Order matters here. prefs is set before the pro check and the ad counts read it, and
    // adUnitId is read before it picks the InterstitialAdManager constructor. The observer is
    // registered before the click listeners, but it only fires once the lifecycle is started.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout's views; a missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_visible_downloaded_file_list, null, false)
        fun requireView(id: Int): View =
            (ViewBindings.findChildViewById<View>(view, id) as View?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnHowToDownload = requireView(R.id.btn_how_to_download) as FrameLayout
        val ivBack = requireView(R.id.ivBack) as ImageView
        val ivPrivate = requireView(R.id.ivPrivate) as ImageView
        val ivSelectAll = requireView(R.id.ivSelectAll) as ImageView
        // This view and tvTitle are looked up only so that a layout missing them fails here. Their
        // results are not kept and are not part of the binding.
        requireView(R.id.linearLayout3) as LinearLayout
        val nativeAdContainer = requireView(R.id.native_ad_container) as LinearLayout
        val nativeAdContainer2 = requireView(R.id.native_ad_container2) as LinearLayout
        val rcDownloadedFileList = requireView(R.id.rcDownloadedFileList) as RecyclerView
        val tvPro = requireView(R.id.tvPro) as TextView
        requireView(R.id.tvTitle) as TextView
        val rootLayout = view as ConstraintLayout

        // The binding is built by hand from the views just found, in its constructor's parameter
        // order, with the inflated root as its root.
        binding = ActivityVisibleDownloadedFileListBinding(
            rootLayout,
            btnHowToDownload,
            ivBack,
            ivPrivate,
            ivSelectAll,
            nativeAdContainer,
            nativeAdContainer2,
            rcDownloadedFileList,
            tvPro
        )
        // The content view is the same inflated root, so the binding's views are the ones on
        // screen.
        setContentView(rootLayout)
        // Initialize ViewModel
        downloadVM = ViewModelProvider(this).get(DownloadViewModel::class.java)

        // Assigned here, and read by the pro check, the ad counts and onResume.
        prefs = Preferences(this)


        // An empty adUnitId selects the two-argument InterstitialAdManager below.
        adUnitId = UtilFunction.getSettingValue(AdConstants.SCREEN_MAIN, AdConstants.INTERSTITIAL)
        adNetworkPrimary = UtilFunction.getAdType(AdConstants.SCREEN_MAIN, AdConstants.INTERSTITIAL)
        nativeAdUnitOne = UtilFunction.getSettingValue(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_MEDIUM)
        UtilFunction.getAdType(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_MEDIUM)
        nativeAdUnitTwo = UtilFunction.getSettingValue(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_SMALL)
        UtilFunction.getAdType(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_SMALL)
        // listAdId, listAdType and adInterval configure the ad rows inside the list and go
        // straight to DownloadAdapter.
        listAdId = UtilFunction.getListSettingValue(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_SMALL)

        listAdType = UtilFunction.getAdNetwork(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_SMALL)
        adInterval =  UtilFunction.getListCount(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_SMALL)
        showListValue =  UtilFunction.getShowListValue(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_SMALL)
        staticCount =  UtilFunction.getStaticCount(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_SMALL)


        // The upgrade label shows only for non-pro users. onResume can hide it later but never
        // shows it again.
        if (prefs.isPro) {
            binding.tvPro.visibility = View.GONE
        }
        else {
            binding.tvPro.visibility = View.VISIBLE
        }

        binding.tvPro.setOnClickListener(
            StartOrUpgradeOrEditClickListener(this, 1)
        )


        // With a unit id set, the manager also gets the stored primary and secondary ad counts,
        // turned into strings. For example, stored ints 2 and 0 become "2" and "0".
        adManager = if (adUnitId.isNotEmpty()) {

            val primaryCount = prefs.getInt(AdConstants.PRIMARY_AD_COUNT_KEY).toString()
            val secondaryCount = (prefs.getInt(AdConstants.SECONDARY_AD_COUNT_KEY)).toString()

            InterstitialAdManager(this, this, primaryCount,secondaryCount, AdConstants.SCREEN_MAIN)
        } else {
            InterstitialAdManager(this, this)
        }
        // Observe DownloadedFiles
        downloadVM.downloads.observe(this, Observer { downloadData ->

            // A copy: the adapter adds its ad rows to files, and the observed list comes again
            // when the screen is made again.
            this.files = ArrayList(downloadData)
            // A new list shows unchecked rows, so nothing stays selected.
            selectedFiles.clear()

            // The branch uses files.size before the adapter is built, so ad rows are not counted.
            // For example, 0 files shows the medium container and hides the list, 3 files shows
            // the small container, and 6 files shows neither.
            when {
                files.isEmpty() -> {
                    // 0 files → show medium native ad
                    binding.rcDownloadedFileList.visibility = View.GONE
                    binding.nativeAdContainer.visibility = View.VISIBLE
                    binding.nativeAdContainer2.visibility = View.GONE

                    // A container can be visible with no loader started when its unit id is empty.
                    // The loader is given the container to fill.
                    if (nativeAdUnitOne.isNotEmpty()) {
                        NativeAdLoader(this, binding.nativeAdContainer, "medium_template",AdConstants.SCREEN_MAIN)
                    }
                }
                files.size <= 5 -> {
                    // 1–5 files → show small native ad
                    binding.rcDownloadedFileList.visibility = View.VISIBLE
                    binding.nativeAdContainer.visibility = View.GONE
                    binding.nativeAdContainer2.visibility = View.VISIBLE

                    if (nativeAdUnitTwo.isNotEmpty()) {
                        NativeAdLoader(this, binding.nativeAdContainer2, "small_template",AdConstants.SCREEN_MAIN)
                    }
                }
                else -> {
                    // 6+ files → no native ad
                    binding.rcDownloadedFileList.visibility = View.VISIBLE
                    binding.nativeAdContainer.visibility = View.GONE
                    binding.nativeAdContainer2.visibility = View.GONE
                }
            }


            // Initialize Adapter
            adapter = DownloadAdapter(
                this,
                files,
                this,
                this,
                this,
                false,
                AdConstants.SCREEN_MAIN,
                listAdId,
                listAdType,
                adInterval
            )

            // RecyclerView setup
            binding.rcDownloadedFileList.layoutManager = LinearLayoutManager(this)
            // Each emission builds a new adapter and layout manager, and the adapter is given
            // this.files, the same object that the selection callbacks index.
            binding.rcDownloadedFileList.adapter = adapter
        })

        // Both image buttons share one listener class and are told apart by the number. Per the
        // note on showLockAd, 1 leads to the lock flow, and 3 is attached to the select-all
        // button.
        binding.ivBack.setOnClickListener(BackOrShareClickListener(this, 0));
        binding.ivPrivate.setOnClickListener(LockOrSelectAllClickListener(this, 1));
        binding.ivSelectAll.setOnClickListener(LockOrSelectAllClickListener(this, 3));
    }

    // Both contains and remove compare by DownloadDB.equals. An unselected row makes this do
    // nothing, and a position past the end of files throws.
    override fun deselectItem(position: Int) {
        if (selectedFiles.contains(files[position])) {
            selectedFiles.remove(files[position])
        }
    }

    // The contains check keeps a row from being added twice, so the count shown in the lock dialog
    // matches the distinct rows chosen.
    override fun selectItem(position: Int) {
        if (!selectedFiles.contains(files[position])) {
            selectedFiles.add(files[position])
        }
    }

    // The item argument is ignored. Clearing first means select-all never duplicates entries, and
    // deselect-all leaves the list empty. The adapter's ad rows (entries without a token) are not
    // files and are never selected.
    override fun onSelectAll(selectAll: Boolean, item: DownloadDB) {
        selectedFiles.clear()
        if (selectAll) {
            // For example, 7 entries of which 1 is an ad row with an empty token select 6.
            selectedFiles.addAll(files.filter { it.token.isNotEmpty() })
        }
    }

    // Dispatches on the action string from the adapter or the menu sheet. "GoToWebSite" and any
    // unlisted string do nothing.
    override fun accept(action: String, value: DownloadDB) {
        when (action) {
            "GoToWebSite" -> {
            }

            "Share" -> {
                // Share path: video entries get ".mp4" unless the title already ends with it, audio
                // entries ".mp3". Other titles keep a jpg, png, webp or jpeg ending, else get ".jpg".
                // For example, dir "/x", title "clip" and a video fileType give "/x/clip.mp4".
                var path = ""
                // Each extension test is case-sensitive because ignoreCase is false, so a title
                // ending ".MP4" still gets ".mp4" appended.
                if (value.fileType.contains("video", false)) {
                    path = if (value.title.endsWith(".mp4", false)) {
                        value.title
                    } else {
                        value.title + ".mp4"
                    }
                } else if (value.fileType.contains("audio", false)) {
                    path = if (value.title.endsWith(".mp3", false)) value.title else value.title + ".mp3"
                } else if (value.title.endsWith(".jpg", false) || value.title.endsWith(".png", false)
                    || value.title.endsWith(".webp", false) || value.title.endsWith(".jpeg", false)
                ) {
                    path = value.title
                } else {
                    path = value.title + ".jpg"
                }

                // The directory and the name are joined with one '/', whatever the directory
                // already ends with.
                path = value.download_directoryPath + '/' + path
                var share = Intent()
                share.action = Intent.ACTION_SEND
                // The authority is the package name plus ".provider". FileProvider.getUriForFile
                // throws IllegalArgumentException for a file outside the provider's configured
                // paths, and nothing in this branch catches it.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, packageName + ".provider", File(path)))
                // This flag lets the receiving app read the content URI. The type is a wildcard,
                // and the chooser is given no title.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.type = "*/*"
                startActivity(Intent.createChooser(share, null))

            }

            "Download_Location" -> {
                // The message shows the directory and the raw title without the extension logic
                // used for sharing. Copy hands the row to CopyPathDialogListener, and cancel uses
                // the shared DismissDialogListener instance.
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.download_location))
                builder.setMessage("Path: " + value.download_directoryPath + "/" + value.title)
                builder.setPositiveButton(android.R.string.copy, CopyPathDialogListener(this, value))
                builder.setNegativeButton(android.R.string.cancel, DismissDialogListener.INSTANCE)
                builder.show()
            }

            "Delete" -> {
                // Reuses the clear-history layout with its lock button retitled as Delete. Because
                // it is not cancelable, only its two buttons close it, and it stays a local,
                // separate from the dialog field.
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_clear_all_history)
                val btnCancel = dialog.findViewById(R.id.btnCancel) as TextView
                val btnDelete = dialog.findViewById(R.id.btnLock) as TextView
                val tvSubTitle = dialog.findViewById(R.id.tvSubTitle) as TextView
                val tvTitle = dialog.findViewById(R.id.tvTitleLockVideo) as TextView

                btnDelete.setText(getString(R.string.delete))
                tvTitle.setText(getString(R.string.delete_file))
                tvSubTitle.setText(getString(R.string.are_you_sure))

                // Cancel closes through TabActionClickListener with this dialog. Delete gives
                // DeleteVisibleFileClickListener the row, the activity and the dialog.
                btnCancel.setOnClickListener(TabActionClickListener(dialog, 0))
                btnDelete.setOnClickListener(DeleteVisibleFileClickListener(value, this, dialog))

                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                // The dialog is 90% of the screen width. For example, 1080 px gives 972.0, which
                // roundToInt converts for setLayout. It is sized after show() so the
                // shown window takes the width.
                val displayMetrics = resources.displayMetrics
                val displayWidth = displayMetrics.widthPixels
                val dialogWindowWidth = displayWidth * 0.9
                dialog.window!!.setLayout(
                    dialogWindowWidth.roundToInt(),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )

            }

            "Rename" -> {
                // Stored in the field rather than a local because the cancel listener below
                // receives only the activity and code 2, not the dialog.
                dialog = Dialog(this)
                dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog?.setCancelable(false)
                dialog?.setContentView(R.layout.custom_dialog_for_rename_file)
                val tvTitle = dialog?.findViewById<TextView>(R.id.tvTitle) as TextView
                val etRename = dialog?.findViewById<EditText>(R.id.tvSubTitle) as EditText
                val btnCancel = dialog?.findViewById<TextView>(R.id.btnCancel) as TextView
                val btnRename = dialog?.findViewById<TextView>(R.id.btnOpen) as TextView

                etRename.setText(value.title)
                // The edit box, whose id is tvSubTitle, starts with the current title.
                // RenameVisibleFileClickListener gets the row and that box, so it reads whatever
                // text is there when Rename is tapped.
                btnCancel.setOnClickListener(RenameDialogCancelListener(this, 2));
                btnRename.setOnClickListener(RenameVisibleFileClickListener(value, etRename, this))

                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.show()
                val displayMetrics = resources.displayMetrics
                val displayWidth = displayMetrics.widthPixels
                val dialogWindowWidth = displayWidth * 0.9
                dialog?.window!!.setLayout(
                    dialogWindowWidth.roundToInt(),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }

            "menu" -> {
                // The sheet gets the row and this activity and is shown under the tag "fragment1".
                val fragment = PrivateFileMenuSheet(value, this)
                fragment.show(supportFragmentManager, "fragment1")
            }
        }
    }

    // The directory field itself counts as the full path if it contains ".mp4" or ".mp3" anywhere,
    // or ends with an image extension, all case-sensitively. Otherwise the path is built the same
    // way as for sharing. For example, dir "/d/a.mp4" is used as it is, while dir "/d", title
    // "song" and an audio type give "/d/song.mp3".
    override fun openFile(db: DownloadDB) {
        var filePath: String = ""
        if (db.download_directoryPath.contains(".mp4", false) ||
            db.download_directoryPath.contains(".mp3", false) ||
            db.download_directoryPath.endsWith(".jpg", false) || db.download_directoryPath.endsWith(
                ".png",
                false
            )
            || db.download_directoryPath.endsWith(".webp", false) || db.download_directoryPath.endsWith(
                ".jpeg",
                false
            )
        ) {
            filePath = db.download_directoryPath
        } else {
            val sb = StringBuilder()
            if (db.fileType.contains("video", false)) {
                if (!db.title.endsWith(".mp4", false)) {
                    sb.append(db.download_directoryPath).append('/').append(db.title).append(".mp4")
                } else {
                    sb.append(db.download_directoryPath).append('/').append(db.title)
                }
            } else if (db.fileType.contains("audio", false)) {
                if (!db.title.endsWith(".mp3", false)) {
                    sb.append(db.download_directoryPath).append('/').append(db.title).append(".mp3")
                } else {
                    sb.append(db.download_directoryPath).append('/').append(db.title)
                }
            } else {
                if (!db.title.endsWith(".jpg", false) && !db.title.endsWith(
                        ".png",
                        false
                    ) && !db.title.endsWith(".webp", false) && !db.title.endsWith(
                        ".jpeg",
                        false
                    )
                ) {
                    sb.append(db.download_directoryPath).append('/').append(db.title).append(".jpg")
                } else {
                    sb.append(db.download_directoryPath).append('/').append(db.title)
                }
            }
            filePath = sb.toString()
        }

        // A hidden row is never opened. Only the unlock toast runnable is posted, and
        // runOnUiThread runs it at once when already on the main thread.
        if (db.isHidden) {
            runOnUiThread(UnlockMediaToastRunnable(this))
        } else {
            val file = File(filePath)
            var intent: Intent? = null
            // The image test runs first, so the type is not checked when the title contains
            // "photo", "jpg" or "webp" (case-sensitive). For example, type "video/mp4" with title
            // "photo_clip" opens ImagePreviewActivity with the path and the file's name. Any
            // exception from building the URI or from startActivity is caught, and nothing is
            // shown.
            try {
                if (db.fileType.contains(
                        "image",
                        false
                    ) || db.title.contains(
                        "photo",
                        false
                    ) || db.title.contains(
                        "jpg",
                        false
                    ) || db.title.contains(
                        "webp",
                        false
                    )
                ) {
                    intent = Intent(this, ImagePreviewActivity::class.java)
                    intent.putExtra("imagePath", filePath)
                    intent.putExtra("imageName", file.name)
                } else if (db.fileType.contains("audio", false)) {
                    // Audio goes to any app that can view it, through a content URI typed
                    // "audio/mp3", with read permission granted.
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(FileProvider.getUriForFile(this, packageName + ".provider", file), "audio/mp3")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    // Everything else opens the in-app player through an explicit intent, with the
                    // plain file path parsed as a URI rather than a content URI.
                    intent = Intent(this, VideoPlayerActivity::class.java)
                    intent.setDataAndType(Uri.parse(filePath), "video/mp4")
                }
                startActivity(intent)
            } catch (e: Exception) {
            }
        }

    }

    // Runs when the interstitial manager reports a dismissal. With rows selected, it opens the
    // lock confirmation. With none, it posts PrivateListToastRunnable with code 2 instead.
    override fun onAdDismissed() {
        when {
            selectedFiles.size > 0 -> {
                // values is the shared selectedFiles object itself, so a later emission that
                // clears it also empties what the confirm listener holds.
                val values = selectedFiles
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_add_media_to_lock_folder)

                val tvLockTitle = dialog.findViewById(R.id.tvTitleLockVideo) as TextView
                val btnCancel = dialog.findViewById(R.id.btnCancel) as TextView
                val btnOpen = dialog.findViewById(R.id.btnLock) as TextView

                // The title uses the current count, for example 3 selected rows give "Lock 3
                // Files?".
                tvLockTitle.setText("Lock " + values.size + " Files?")

                btnCancel.setOnClickListener(DismissDialogClickListener(dialog))

                // The confirm button, btnLock, gets the selection, the activity and the dialog.
                // Cancel only dismisses.
                btnOpen.setOnClickListener(DeleteAllClickListener(values, this, dialog))

                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                val displayMetrics = resources.displayMetrics
                val displayWidth = displayMetrics.widthPixels
                val dialogWindowWidth = displayWidth * 0.9
                dialog.window!!.setLayout(
                    dialogWindowWidth.roundToInt(),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }

            else -> runOnUiThread(PrivateListToastRunnable(this, 2))
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, so nothing posted to this
        // handler runs after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // This catches a pro purchase made while the screen was in the background. It only hides
        // the label.
        if (prefs.isPro){
            binding.tvPro.visibility = View.GONE
        }
    }
}

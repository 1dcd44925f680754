/*
 * Shows the downloads marked private and carries out the per-item actions on them: open, rename,
 * share, show location, delete and unlock. Each time DownloadViewModel.privateDownloads emits, the
 * observer copies the list, resets the selection and builds a new DownloadAdapter over it. The
 * adapter reports checked rows back by index through selectItem, deselectItem and onSelectAll,
 * which keep selectedFiles. Unlocking and adding files run from onAdDismissed, which reads
 * pendingAction once the interstitial closes. A private file lies on disk under the ".temp" name
 * that hiddenPath computes, and unlocking renames it back to its title.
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
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdDismissListener
import ads.InterstitialAdManager
import ads.NativeAdLoader
import app.core.AdConstants
import app.core.Preferences
import app.finished.actions.DownloadActionListener
import app.handlers.ChangePinOrCloseOrCopyUrlClickListener
import app.handlers.UnlockOrNewTabOrBookmarkClickListener
import app.handlers.DeletePrivateFileClickListener
import app.handlers.NavClickListener
import app.handlers.OptionClickListener
import app.handlers.PrivateDialogDismissListener
import app.handlers.PrivateFileCopyListener
import app.handlers.RenameFileClickListener
import app.handlers.SelectionClickListener
import adapter.DownloadAdapter
import sheets.PrivateFileMenuSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.handlers.DismissDialogClickListener
import listeners.RenameDialogCancelListener
import kotlin.math.roundToInt
import databinding.ActivityPrivateFileListBinding
import callbacks.ItemMenuListener
import listeners.ItemSelectListener
import video.master.downloader.R
import video.master.downloader.room.downloads.DownloadDB
import video.master.downloader.utlis.BaseActivity
import video.master.downloader.utlis.UtilFunction
import video.master.downloader.viewmodel.DownloadViewModel
import java.io.File

/**
 * The activity passes itself to the adapter three times, as its context and as its menu and
 * selection listeners, and passes itself to the interstitial manager as its dismiss listener.
 */
class PrivateFileListActivity : BaseActivity(), ItemMenuListener, ItemSelectListener,
    AdDismissListener, DownloadActionListener {
    /**
     * Assigned only inside the privateDownloads observer, so the first emission must arrive before
     * onAdDismissed reaches adapter.notifyDataSetChanged.
     */
    lateinit var adapter: DownloadAdapter
    lateinit var downloadVM: DownloadViewModel
    lateinit var binding: ActivityPrivateFileListBinding
    /**
     * The adapter's row indices point into this list, and selectItem and deselectItem read it by
     * those indices.
     */
    var items = listOf<DownloadDB>()

    var adShown = false
    /**
     * Passed to the adapter as the spacing of its ad rows; DEFAULT_VALUE (0) stays until onCreate
     * reads the setting.
     */
    var adInterval: Int = DEFAULT_VALUE
    var showListValue: Int = DEFAULT_VALUE
    var staticCount: Int = DEFAULT_VALUE
    @JvmField
    var pendingAction: String = ""
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Whether this is empty decides which InterstitialAdManager constructor onCreate uses.
     */
    var adNetworkPrimary: String = ""
    var adUnitId: String = "google"
    var nativeAdUnitOne: String = ""
    var adId: String = ""
    var listAdType: String = "google"

    @JvmField
    var selectedFiles: ArrayList<DownloadDB> = ArrayList()
    @JvmField
    var dialog: Dialog? = null

    /** The members the click handlers use: the interstitial manager, its ad type and unit, the list. */
    @JvmField
    var adsManager: InterstitialAdManager? = null
    @JvmField
    var interstitialAdType: String = ""
    @JvmField
    var buttonAdType: String = ""
    @JvmField
    var interstitialAdId: String = ""
    @JvmField
    var allSelected = false
    /**
     * Replaced by a fresh copy on every emission, so it never holds the adapter's ad rows.
     */
    @JvmField
    var files: ArrayList<DownloadDB>? = null

    fun getDownloadViewModel(): DownloadViewModel = downloadVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // prefs must be set before the InterstitialAdManager below reads the primary and secondary
        // counts from it.
        binding = ActivityPrivateFileListBinding.inflate(layoutInflater)
        prefs = Preferences(this)
        setContentView(binding.root)
        downloadVM = ViewModelProvider(this).get(DownloadViewModel::class.java)
        binding.ivBack.setOnClickListener(NavClickListener(this, 0))


        // Each value is looked up by screen (SCREEN_MAIN) and ad placement; the native-list values
        // set the adapter's ad rows.
        UtilFunction.apply {
            adNetworkPrimary = getSettingValue(AdConstants.SCREEN_MAIN, AdConstants.INTERSTITIAL)
            adUnitId = getSettingValue(AdConstants.SCREEN_MAIN, AdConstants.INTERSTITIAL)
            nativeAdUnitOne = getSettingValue(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_MEDIUM)
            getAdType(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_MEDIUM)
            interstitialAdType = getAdType(AdConstants.SCREEN_MAIN, AdConstants.INTERSTITIAL)
            nativeAdUnitOne = getSettingValue(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_MEDIUM)
            getAdType(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_MEDIUM)
            adId = getListSettingValue(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_LIST)
            listAdType = getAdNetwork(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_LIST)
            adInterval = getListCount(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_LIST)
            showListValue = getShowListValue(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_LIST)
            staticCount = getStaticCount(AdConstants.SCREEN_MAIN, AdConstants.NATIVE_LIST)
        }

        // With a primary network configured, the manager also gets the stored primary and
        // secondary counts and the screen key; otherwise it gets only the activity.
        adsManager = if (adNetworkPrimary.isNotEmpty()) {
            InterstitialAdManager(
                this@PrivateFileListActivity, this@PrivateFileListActivity,
                prefs.getString(AdConstants.PRIMARY_COUNT_KEY).toString(),
                prefs.getString(AdConstants.SECONDARY_COUNT_KEY).toString(),
                AdConstants.SCREEN_MAIN
            )
        } else {
            InterstitialAdManager(
                this@PrivateFileListActivity, this@PrivateFileListActivity
            )
        }


        // The observer runs on each emission and builds a new adapter and layout manager each time
        // rather than updating the old adapter in place.
        downloadVM.privateDownloads.observe(this@PrivateFileListActivity, Observer {

            // A copy: the adapter adds its ad rows to items, and the observed list comes again
            // when the screen is made again.
            items = ArrayList(it)
            // The entries alone, before the adapter adds its ad rows (empty entries) to items.
            files = ArrayList(items)
            // A new list shows unchecked rows, so nothing stays selected.
            selectedFiles.clear()
            allSelected = false
            // An empty list hides the RecyclerView and shows the native-ad container instead,
            // loading the ad into it only when a native unit is configured.
            if (items.isEmpty()) {
                binding.rcPrivateFileList.visibility = View.GONE
                binding.nativeAdContainer.visibility = View.VISIBLE
                if (nativeAdUnitOne.isNotEmpty()) {
                    NativeAdLoader(
                        this@PrivateFileListActivity, binding.nativeAdContainer,
                        "medium_template", AdConstants.SCREEN_MAIN
                    )
                }
            } else {
                binding.rcPrivateFileList.visibility = View.VISIBLE
                binding.nativeAdContainer.visibility = View.GONE
            }

            adapter = DownloadAdapter(this@PrivateFileListActivity,
                items,
                this@PrivateFileListActivity,
                this@PrivateFileListActivity,
                this@PrivateFileListActivity,
                true,
                AdConstants.SCREEN_MAIN,
                adId,
                listAdType,
                adInterval
            )

            val layoutManager = LinearLayoutManager(this@PrivateFileListActivity)
            binding.rcPrivateFileList.layoutManager = layoutManager
            binding.rcPrivateFileList.adapter = adapter
        })
        binding.ivMenu.setOnClickListener(ChangePinOrCloseOrCopyUrlClickListener(this, 0))
        binding.ivPrivate.setOnClickListener(UnlockOrNewTabOrBookmarkClickListener(this, 0))
        binding.ivSelectAll.setOnClickListener(SelectionClickListener(this, 0))
        binding.ivAddFile.setOnClickListener(
            OptionClickListener(
                this, 0
            )
        )

    }

    /**
     * i comes from the adapter. The contains check means checking the same row twice leaves one
     * entry.
     */
    override fun selectItem(i: Int) {
        if (!selectedFiles.contains(items[i])) {
            selectedFiles.add(items[i])
        }
    }

    /**
     * Removes the row's entry only if it is present, so deselecting an unchecked row changes
     * nothing.
     */
    override fun deselectItem(i: Int) {
        if (selectedFiles.contains(items[i])) {
            selectedFiles.remove(items[i])
        }
    }

    /**
     * Clearing first means select-all never adds duplicates, and false leaves the selection empty.
     * The adapter's ad rows (entries without a token) are not files and are never selected.
     */
    override fun onSelectAll(selectAll: Boolean, item: DownloadDB) {
        selectedFiles.clear()
        if (selectAll) {
            selectedFiles.addAll(items.filter { it.token.isNotEmpty() })
        }
    }

    /**
     * Chooses the viewer from fileType. The match is case-sensitive, so a type of "Video/mp4"
     * contains neither "video" nor "audio" and goes to the image preview.
     */
    override fun openFile(db: DownloadDB) {
        if (db.fileType.contains("video", false)) {
            val intent = Intent(this, VideoPlayerActivity::class.java)
            // The file itself lies under its hidden ".temp" name (hiddenPath).
            intent.setDataAndType(Uri.parse(hiddenPath(db)), "video/mp4")
            startActivity(intent)
        } else if (db.fileType.contains("audio", false)) {
            val path =
                hiddenPath(db)

            // getUriForFile throws when the path lies outside the provider's configured roots, and
            // startActivity throws when no app handles the intent. Either failure is caught, and
            // nothing opens.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(FileProvider.getUriForFile(this, packageName + ".provider", File(path)), "audio/mp3")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            } catch (e: Exception) {

            }
        } else {
            val intent = Intent(this, ImagePreviewActivity::class.java)
            // The file itself lies under its hidden ".temp" name (hiddenPath).
            intent.putExtra("imagePath", hiddenPath(db))
            intent.putExtra("imageName", db.title)
            startActivity(intent)
        }
    }

    /**
     * Dispatches on the action name. "GoToWebSite" and any unlisted name do nothing.
     */
    override fun accept(action: String, data: DownloadDB) {
        when(action){
            "Rename"->{
                // The dialog is not cancelable, so only its two buttons close it. The rename field
                // starts with the current title.
                dialog = Dialog(this)
                dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog?.setCancelable(false)
                dialog?.setContentView(R.layout.custom_dialog_for_rename_file)
                val title = dialog?.findViewById<TextView>(R.id.tvTitle) as TextView
                val tvSubTitle = dialog?.findViewById<EditText>(R.id.tvSubTitle) as EditText
                val btnCancel = dialog?.findViewById<TextView>(R.id.btnCancel) as TextView
                val btnOpen = dialog?.findViewById<TextView>(R.id.btnOpen) as TextView
                tvSubTitle.setText(data.title)
                btnCancel.setOnClickListener(RenameDialogCancelListener(this, 1))
                btnOpen.setOnClickListener(RenameFileClickListener(data, tvSubTitle,this))
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.show()
                val displayMetrics = resources.displayMetrics
                // The dialog takes 90% of the screen width, so a 1080 px screen passes 972.0 to
                // roundToInt.
                val width = (displayMetrics.widthPixels * 0.9)
                dialog?.window!!.setLayout(
                    (
                        width
                    ).roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            "GoToWebSite"->{

            }

            "menu"->{
                // Opens the item's menu as a bottom sheet tagged "fragment1", passing this
                // activity along with the item.
                val bottomSheetFragment = PrivateFileMenuSheet(data, this)
                bottomSheetFragment.show(supportFragmentManager, "fragment1")
            }

            "Share"->{
                val share = Intent()
                share.action = Intent.ACTION_SEND
                // The file itself lies under its hidden ".temp" name (hiddenPath).
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, packageName + ".provider", File(hiddenPath(data))))
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.type = "*/*"
                val shareIntent = Intent.createChooser(share, null)
                startActivity(shareIntent)
            }

            "Download_Location"->{
                // The message shows the directory plus the visible title, not the ".temp" name the
                // file actually has while it is private.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.download_location))
                    .setMessage("Path: " + data.download_directoryPath + '/' + data.title)
                    .setPositiveButton(
                        android.R.string.copy,
                        PrivateFileCopyListener(this, data)
                    )
                    .setNegativeButton(
                        android.R.string.cancel,
                        PrivateDialogDismissListener.INSTANCE
                    )
                    .show()
            }

            "Delete"->{
                // Reuses the clear-history layout: its btnLock button is relabelled as the Delete
                // button and is wired to DeletePrivateFileClickListener.
                val dlgConfirmation = Dialog(this)
                dlgConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dlgConfirmation.setCancelable(false)
                dlgConfirmation.setContentView(R.layout.dialog_clear_all_history)
                val btnCancel = dlgConfirmation.findViewById<TextView>(R.id.btnCancel)
                val btnDelete = dlgConfirmation.findViewById<TextView>(R.id.btnLock)
                val tvSubTitle = dlgConfirmation.findViewById<TextView>(R.id.tvSubTitle)
                val tvTitle = dlgConfirmation.findViewById<TextView>(R.id.tvTitleLockVideo)

                btnDelete.setText(getString(R.string.delete))
                tvTitle.setText(getString(R.string.delete_file))
                tvSubTitle.setText(getString(R.string.are_you_sure))
                btnCancel.setOnClickListener(DismissDialogClickListener(dlgConfirmation))
                btnDelete.setOnClickListener(
                    DeletePrivateFileClickListener(
                        data,
                        this,
                        dlgConfirmation
                    )
                )


                dlgConfirmation.getWindow()
                    ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dlgConfirmation.show()

                val displayMetrics = resources.displayMetrics
                // The same 90%-of-width rule as the rename dialog, applied after show().
                val width = (displayMetrics.widthPixels * 0.9)
                dlgConfirmation.getWindow()!!.setLayout(
                    (
                        width
                    ).roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

        }
    }
    override fun onAdDismissed() {

        if (pendingAction == "unlock") {
            if (selectedFiles.isNotEmpty()) {
                selectedFiles.forEach { item ->

                    CoroutineScope(Dispatchers.IO)
                        .launch {

                            // Each file gets its own IO coroutine, which first clears its private
                            // flag by token and then renames the file on disk.
                            downloadVM.updatePrivate(item.token, false)


                            // Unlike openFile, this match ignores case. The video branch strips
                            // ".mp4" and the other branch strips ".jpg", the same rule hiddenPath
                            // applies.
                            if (item.fileType.contains("video", true)) {
                                // Example: a title "clip.mp4" in /d renames /d/clip.temp to
                                // /d/clip.mp4.
                                val destinationFile = File(item.download_directoryPath + "/" + item.title)

                                val sourceFile = File(
                                    item.download_directoryPath
                                            + "/" + item.title.replace(".mp4", "") + ".temp"
                                )

                                // A missing ".temp" file is skipped. The Boolean that renameTo
                                // returns is not checked.
                                if (sourceFile.exists()) {
                                    sourceFile.renameTo(destinationFile)
                                }

                            } else {
                                // Example: for a title "song.mp3", ".jpg" is absent, so
                                // /d/song.mp3.temp becomes /d/song.mp3.
                                val destinationFile =
                                    File(item.download_directoryPath + "/" + item.title)

                                val sourceFile = File(
                                    item.download_directoryPath
                                            + "/" + item.title.replace(".jpg", "") + ".temp"
                                )

                                if (sourceFile.exists()) {
                                    sourceFile.renameTo(destinationFile)
                                }

                            }
                        }

                }
                // Each launch has already captured its own item, so clearing the list here on the
                // main thread does not affect the renames still running.
                selectedFiles.clear()
                // Redraws the rows as unchecked. The rows themselves leave the list only when
                // privateDownloads emits again.
                adapter.notifyDataSetChanged()
            }
        } else if (pendingAction == "addFile") {
            // The add-file action opens the list of visible downloads.
            val intent = Intent(this, VisibleDownloadedFileListActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }


    override fun onDestroy() {
        super.onDestroy()
        // A null token matches every callback and message, so nothing posted to the handler runs
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * The starting value of the three ad-list counts until onCreate reads their settings.
         */
        const val DEFAULT_VALUE = 0
        const val M = 0

        /**
         * Where a private file lies: locking renamed it to its title without ".mp4" (videos) or
         * ".jpg" (everything else) plus ".temp"; unlocking renames it back to the title.
         */
        @JvmStatic
        fun hiddenPath(db: DownloadDB): String = hiddenPath(db, db.title)

        /**
         * The title parameter lets a caller compute the hidden path for a title other than the
         * stored one. A video titled "clip.mp4" maps to dir/clip.temp, "photo.jpg" maps to
         * dir/photo.temp, and "song.mp3" maps to dir/song.mp3.temp. replace removes every
         * occurrence, so "a.mp4.mp4" maps to dir/a.temp.
         */
        @JvmStatic
        fun hiddenPath(db: DownloadDB, title: String): String = db.download_directoryPath + "/" +
                (if (db.fileType.contains("video", true)) title.replace(".mp4", "") else title.replace(".jpg", "")) + ".temp"
    }
}

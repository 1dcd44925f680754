/*
 * Handles three unrelated clicks, chosen by kind: confirming an unlock of the selected private
 * files, replacing the last open browser tab with a new "Home" tab, and bookmarking the page shown
 * by a menu sheet. Each branch casts target, reads state from it, and hands the real work to other
 * listeners, the tab listener or UtilFunction. The tab branch reads the shared
 * MainActivity2.tabList.
 */
package app.handlers

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import tasks.PrivateListToastRunnable
import app.dashboard.observers.TabListFragment
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import sheets.PageMenuSheet
import video.master.downloader.R
import video.master.downloader.activity.MainActivity2
import video.master.downloader.activity.PrivateFileListActivity
import video.master.downloader.room.tablist.TabListDB
import video.master.downloader.utlis.UtilFunction

/**
 * kind picks the branch: 0 expects a PrivateFileListActivity, 1 a TabListFragment, anything else a
 * PageMenuSheet. A mismatched target throws ClassCastException.
 */
class UnlockOrNewTabOrBookmarkClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as PrivateFileListActivity
                // selectedFiles must be non-null. With at least one entry a confirmation dialog is
                // shown; otherwise the toast below is posted to the UI thread.
                if (activity.selectedFiles!!.size > 0) {
                    val list = activity.selectedFiles
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.dialog_add_media_to_lock_folder)
                    val tvTitle = dialog.findViewById<View>(R.id.tvTitleLockVideo) as TextView
                    val btnCancel = dialog.findViewById<View>(R.id.btnCancel) as TextView
                    val btnLock = dialog.findViewById<View>(R.id.btnLock) as TextView
                    // With 3 selected files the title reads "UnLock 3 Files?".
                    tvTitle.text = "UnLock " + list!!.size + " Files?"
                    btnLock.text = activity.getString(R.string.unlock)
                    btnCancel.setOnClickListener(DismissDialogClickListener(dialog))
                    // The unlock itself is left to LockButtonClickListener, which also receives
                    // the button and the dialog.
                    btnLock.setOnClickListener(LockButtonClickListener(activity, btnLock, dialog))
                    if (dialog.window != null) {
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    dialog.show()
                    // The dialog is sized after show(): 90 percent of screen width, with its
                    // height following the content.
                    dialog.window!!.setLayout(
                        (activity.resources.displayMetrics.widthPixels * 0.90).roundToInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Returning here keeps the empty-selection toast from also appearing.
                    return
                }
                activity.runOnUiThread(PrivateListToastRunnable(activity, 1))

            }

            1 -> {
                val fragment = target as TabListFragment

                // Replace the last open tab with a fresh "Home" tab
                var lastTabData = MainActivity2.tabList.findLast { it.status == "open" }

                if (lastTabData != null) {
                    fragment.tabListener?.onCloseTab(lastTabData)
                    // The timestamp joins year, month, day, hour, minute and second with
                    // underscores; Locale.US keeps the digits ASCII under any device locale.
                    val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(Date())

                    var drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_web_blue)
                    var bitmap: Bitmap? = null
                    if (drawable != null) {
                        bitmap = drawable.toBitmap()
                    }

                    // The icon becomes PNG bytes for the new tab. PNG is lossless, so the quality
                    // value of 100 has no effect, and a missing drawable leaves the array empty.
                    val stream = ByteArrayOutputStream()
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    }

                    val byteArray = stream.toByteArray()
                    if (bitmap != null) {
                        // The bitmap is freed only after toByteArray() has copied its compressed
                        // bytes out.
                        bitmap.recycle()
                    }

                    var tab = TabListDB("", "Home", timeStamp, "open", byteArray)
                    fragment.tabListener?.onAddTab(tab)
                }

                // This runs whether or not a tab was replaced and closes this fragment; commit()
                // schedules the removal rather than running it at once.
                fragment.requireActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()

            }

            else -> {
                val sheet = target as PageMenuSheet
                UtilFunction.addToBookMarks(
                    sheet.requireActivity(),
                    sheet.url,
                    sheet.title,
                    "add", sheet.vm, sheet.icon, 0
                )
                // The sheet closes right after the bookmark call returns.
                sheet.dismiss()

            }
        }
    }

}

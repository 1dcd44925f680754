/*
 * Checks the clipboard when run with kind 0 and, if it holds a web URL not offered before, shows a
 * non-cancelable dialog on a MainActivity2 that lets the user open that URL; any other kind shows
 * a failure toast through a TabFragment.JsInterface. The last offered URL is kept in the
 * activity's prefs under "last_copied_url". The dialog is stored in activity.urlDialog, so other
 * code on the activity can reach it. The target must match kind, or the cast throws
 * ClassCastException.
 */
package app.handlers

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Patterns
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import kotlin.math.roundToInt
import video.master.downloader.R
import video.master.downloader.activity.MainActivity2
import video.master.downloader.dashboardui.tab.TabFragment

class ClipboardUrlTask(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as MainActivity2
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the first clip item is read; when there is no clip or no text, the
                // safe-call chain yields null and toString() turns it into the text "null" before
                // the URL check.
                val copiedText = clipboard.primaryClip?.getItemAt(0)?.text.toString()

                // Offer to open a copied URL only once per distinct URL
                if (Patterns.WEB_URL.matcher(copiedText).matches() &&
                    activity.prefs.getString("last_copied_url") != copiedText
                ) {
                    // The URL is saved before the user chooses, so cancelling still keeps it from
                    // being offered again.
                    activity.prefs.putString("last_copied_url", copiedText)
                    val dialog = Dialog(activity)
                    activity.urlDialog = dialog
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    activity.urlDialog?.setCancelable(false)
                    activity.urlDialog?.setContentView(R.layout.custom_dialog_for_url_open)
                    val tvTitle = activity.urlDialog?.findViewById<TextView>(R.id.tvTitle) as TextView
                    val tvSubTitle = activity.urlDialog?.findViewById<TextView>(R.id.tvSubTitle) as TextView
                    val btnCancel = activity.urlDialog?.findViewById<TextView>(R.id.btnCancel) as TextView
                    val btnOpen = activity.urlDialog?.findViewById<TextView>(R.id.btnOpen) as TextView
                    tvTitle.text = "URL Detected"
                    tvSubTitle.text = copiedText
                    // Cancel is wired to a DialogClickListener with kind 1, and Open is wired to a
                    // listener that receives the copied URL.
                    btnCancel.setOnClickListener(DialogClickListener(dialog, 1))
                    btnOpen.setOnClickListener(OpenUrlInNewTabClickListener(activity, copiedText))
                    activity.urlDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    activity.urlDialog?.show()
                    // The dialog is sized once it is shown: 90 percent of screen width, e.g. 1080
                    // px gives 972 px, and its height follows the content.
                    activity.urlDialog?.window!!.setLayout(
                        (activity.resources.displayMetrics.widthPixels * 0.9).roundToInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }

            else -> {
                // Every kind other than 0 lands here, so the target must be a JsInterface.
                val jsInterface = target as TabFragment.JsInterface

                Toast.makeText(jsInterface.activity, "Something went Wrong.. Try Again Later", Toast.LENGTH_SHORT).show()
            }
        }
    }

}

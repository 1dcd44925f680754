/*
 * Builds a file name from the download URL and shows DownloadBottomSheet with that name and the
 * size list. The class is itself a suspend block taking a CoroutineScope, so it can be launched
 * directly, and invoke just runs showBottomSheetDownload. The name is settled before the sheet is
 * created. On the plain-URL path this clears sizeList and may rewrite the shared
 * AppConfigNew.appName, so the sheet then receives an empty list.
 */
package video.master.downloader.dashboardui.tab

import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import androidx.fragment.app.FragmentActivity
import ads.InterstitialAdManager
import sizes.SizeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sheets.DownloadBottomSheet
import tasks.ShowSheetTask
import java.net.URL
import kotlin.coroutines.Continuation
import video.master.downloader.dashboardui.tab.TabFragment.JsInterface
import video.master.downloader.utlis.AppConfigNew

class ShowBottomSheetCoroutine(
    private val url: String,
    private val sizeList: ArrayList<SizeItem>,
    private val jsInterface: JsInterface,
    private val interstitialAdManager: InterstitialAdManager,
    private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
    /** The form ShowDownloadSheetRunnable launches as a coroutine block. */
    constructor(
        url: String, sizeList: ArrayList<SizeItem>, jsInterface: JsInterface,
        interstitialAdManager: InterstitialAdManager, activity: FragmentActivity, continuation: Continuation<*>?
    ) : this(url, sizeList, jsInterface, interstitialAdManager, activity)

    override suspend fun invoke(scope: CoroutineScope) = showBottomSheetDownload()

    fun showBottomSheetDownload() {
        val time = (System.currentTimeMillis() / 1000).toString()

        // The matches are case-sensitive. HLS URLs (.m3u8 or .hls) get an .mp4 name and
        // ".mp3&special=" URLs get an .mp3 name; every other URL goes through plainFileName.
        val name = when {
            url.contains(".m3u8", false) || url.contains(".hls", false) -> specialFileName(".mp4", time)
            url.contains(".mp3&special=", false) -> specialFileName(".mp3", time)
            else -> plainFileName(time)
        }

        // Although launched on IO, the body switches straight to Main, because fragment creation
        // and dialog dismissal must run on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                val bottomSheetDialogFragment = DownloadBottomSheet.newInstance(
                    url, jsInterface.downloadListener,
                    interstitialAdManager,
                    sizeList, name
                )
                // The sheet is posted to the main looper, not shown inline, so it appears on a
                // later message-loop turn after this block has finished.
                Handler(Looper.getMainLooper()).post(
                    ShowSheetTask(
                        bottomSheetDialogFragment,
                        activity,
                        1
                    )
                )
                if (jsInterface.progressDialog.isShowing()) {
                    jsInterface.progressDialog.dismiss()
                }
            }
        }
    }

    private fun plainFileName(time: String): String {
        // AppConfigNew.appName is shared state, so renaming it here changes the name prefix for
        // every later caller as well.
        if (AppConfigNew.appName.contains("instagram", true)) {
            AppConfigNew.appName = "Instagram"
        } else if (AppConfigNew.appName.contains("facebook", true)) {
            AppConfigNew.appName = "Facebook"
        }

        // This runs before the sheet is built, so on the plain path DownloadBottomSheet receives
        // this now-empty list.
        sizeList.clear()

        // Get the extension of file from Link.
        var extension = ""
        // URL throws MalformedURLException on an unparsable url, and nothing here catches it.
        val parsedUrl = URL(url)
        // Changes the StrictMode policy of the current thread to permit all operations.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        val path = parsedUrl.path
        val idx = path.lastIndexOf('.')
        // A dot counts only when no path separator follows it. For example "/v/clip.mp4" gives
        // "mp4", while "/a.b/file" and "/file" give no extension.
        if (idx == -1 || path.lastIndexOf('/') > idx || path.lastIndexOf('\\') > idx) {
            //In no extension found.
        } else {
            extension = path.substring(idx + 1)
        }

        // For example, an app name "Facebook" with path "/v/clip.mp4" yields
        // "Facebook_<time>.mp4", and a path with no extension yields just "Facebook_<time>".
        return (if (extension.isEmpty()) "${AppConfigNew.appName}_$time" else "${AppConfigNew.appName}_$time.$extension")
    }

    private fun specialFileName(extension: String, time: String): String {
        // Slashes, spaces and colons are replaced with underscores so the app name is usable as a
        // single file-name segment.
        val fileName = AppConfigNew.appName.run {
            replace("/", "_")
                .replace(" ", "_")
                .replace(":", "_")
        }
        // Names of up to 30 characters are joined to the time with no separator. Longer names keep
        // their first 10 and last 20 characters plus "_". For example, a 35-character name becomes
        // 30 characters, then "_", the time and the extension.
        return if (fileName.length <= 30) "$fileName$time$extension"
        else "${fileName.substring(0, 10)}${
            fileName.substring(
                fileName.length - 20
            )
        }_$time$extension"
    }
}

/*
 * Turns the server's video-list reply into download options and hands them on for download. When
 * the request fails, or the reply has no entries, it closes the progress dialog and posts
 * ClipboardUrlTask with code 1 on the UI thread. Otherwise it starts one coroutine per entry that
 * builds a SizeItem and, for entries with a URI, fetches a size via fetchManifest. It then waits
 * for all of them, appends the results to jsInterface.pendingDownloads in the order of the reply,
 * and calls requestPermissionsAndDownload with masterUrl.
 */
package video.master.downloader.dashboardui.tab

import app.handlers.ClipboardUrlTask
import sizes.SizeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import video.master.downloader.dashboardui.tab.TabFragment.JsInterface
import video.master.downloader.model.GetAllVideoModel
import video.master.downloader.model.GetAllVideoResponse

class GetAllVideoCallback(
    private val jsInterface: JsInterface,
    private val masterUrl: String
) : Callback<GetAllVideoResponse?> {
    /**
     * The progress dialog is dismissed only when it is showing, so a second dismissal path never
     * runs on an already closed dialog.
     */
    override fun onFailure(call: Call<GetAllVideoResponse?>, throwable: Throwable?) {
        throwable?.printStackTrace();
        if (jsInterface.progressDialog.isShowing()) {
            jsInterface.progressDialog.dismiss();
        }
        jsInterface.activity.runOnUiThread(ClipboardUrlTask(jsInterface, 1));
        call.cancel();
    }

    override fun onResponse(call: Call<GetAllVideoResponse?>, response: Response<GetAllVideoResponse?>) {
        val getAllVideoResponse = response.body()
        val getAllVideoModels: ArrayList<GetAllVideoModel>? = getAllVideoResponse?.data
        // A reply whose HTTP status is not successful has a null body, so it takes this same
        // fallback as a null or empty data list.
        if (getAllVideoModels == null || getAllVideoModels.isEmpty()) {
            if (jsInterface.progressDialog.isShowing()) {
                jsInterface.progressDialog.dismiss();
            }
            jsInterface.activity.runOnUiThread(ClipboardUrlTask(jsInterface, 1));
            return;
        }
        // Work moves off the Retrofit callback thread into GlobalScope, so it is not cancelled
        // with any screen and keeps running after this method returns.
        GlobalScope.launch {
            val deferredSizes = getAllVideoModels.map { getAllVideoModel: GetAllVideoModel ->
                async() {
                    val playlistID = getAllVideoModel.playlistID
                    val bitrate = getAllVideoModel.bitrate
                    val height = getAllVideoModel.height
                    val width = getAllVideoModel.width
                    val videoUrl = getAllVideoModel.uri
                    val audioUrl = getAllVideoModel.audioUrl
                    var size: String? = null
                    if (videoUrl != null) {
                        // Each manifest fetch runs on the IO dispatcher, and the entries' fetches
                        // can overlap; an entry with a null URI keeps a null size and skips the
                        // fetch.
                        size = withContext(Dispatchers.IO) {
                            jsInterface.fetchManifest(
                                videoUrl,
                                bitrate
                            )
                        }
                    }
                    val sizeItem =
                        SizeItem(playlistID, bitrate, height, width, videoUrl, audioUrl, masterUrl, size)
                    // Only the entry found at position 0 by indexOf is flagged isFirst, so the
                    // head of the reply's list is marked for later code.
                    if (getAllVideoModels.indexOf(getAllVideoModel) == 0) {
                        sizeItem.isFirst = true
                        sizeItem
                    } else {
                        sizeItem
                    }
                }
            }
            // awaitAll returns results in the same order as deferredSizes, which follows the
            // reply, so position 0 still holds the flagged item.
            val sizeList = deferredSizes.awaitAll()
            jsInterface.pendingDownloads.addAll(sizeList)
            // The whole pendingDownloads list is passed, including any items added before this
            // call, not just this reply's sizeList.
            jsInterface.requestPermissionsAndDownload(masterUrl, jsInterface.pendingDownloads)
        }
    }

}

package sheets

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import net.frakbot.jumpingbeans.JumpingBeansSpan
import java.io.IOException
import video.master.downloader.utlis.UtilFunction

/**
 * Runs a blocking OkHttp call on the caller's thread and returns null on an IOException or a
 * non-2xx status. On success it updates the sheet's views, then returns the response.
 */
suspend fun loadFileInfo(url: String, sheet: DownloadBottomSheet): Response? {

    val client = OkHttpClient()
    val request = Request.Builder().url(url).build()

    val response = try {
        client.newCall(request).execute()
    } catch (e: IOException) {
        return null
    }
    if (response.isSuccessful) {
        // contentLength() is -1 when the server sends no length, and both values are null when
        // there is no body.
        var sizeOfFile = response.body?.contentLength()
        val type = response.body?.contentType()
        // The view changes below must run on the main thread, so they switch to Dispatchers.Main.
        // The response is closed after them even when they fail or the sheet's scope is cancelled.
        try {
        withContext(Dispatchers.Main) {
            sheet.sizeView?.visibility = View.GONE
            sheet.mainLayout!!.visibility = View.VISIBLE
            sheet.animationLayout!!.visibility = View.GONE

            // Stop the loading animation and strip its spans from the text
            val spanAnimator = sheet.textSpanAnimator!!
            spanAnimator.jumpingBeans.forEach { it?.teardown() }
            val tv = spanAnimator.textView.get()

            tv?.let {
                val text = it.text
                if (text is Spanned) {
                    // The text is rebuilt from plain text, which drops every span. All spans
                    // but the JumpingBeansSpan ones are then copied back with their ranges and flags.
                    val ssb = SpannableStringBuilder(text.toString())
                    val spans = text.getSpans(0, text.length, Any::class.java)
                    for (span in spans) {
                        if (span !is JumpingBeansSpan) {
                            ssb.setSpan(
                                span,
                                text.getSpanStart(span),
                                text.getSpanEnd(span),
                                text.getSpanFlags(span)
                            )
                        }
                    }
                    it.text = ssb
                }
            }
            // Stream URLs get no size display. As in the other branches, the name is the file name
            // with spaces turned into underscores.
            if (url.contains(".m3u8") || url.contains(".ts") || url.contains(".hls")) {
                val id = sheet.viewModel.repository.getCurrentTabId("open")
                sheet.viewModel.repository.getTabTitleById("open", id)
                sheet.fileNameView?.text = sheet.fileName.replace(" ", "_")
            } else if (url.contains(".mp3&special=")) {
                sheet.sizeView?.visibility = View.VISIBLE
                sheet.downloadType = "audio"
                sheet.fileNameView?.text = sheet.fileName.replace(" ", "_")
                sheet.sizeView?.text = if (sizeOfFile != null && sizeOfFile >= 0) {
                    UtilFunction.formatFileSize(sizeOfFile)
                } else {
                    null
                }
            } else {
                sheet.sizeView?.visibility = View.VISIBLE
                // This keeps only the top-level MIME type, e.g. "video" for "video/mp4". Without a
                // content type it is the string "null".
                val itemType = type?.type.toString()

                sheet.downloadType = itemType
                sheet.fileNameView?.text = sheet.fileName.replace(" ", "_")
                sheet.sizeView?.text =
                    if (sizeOfFile != null && sizeOfFile >= 0) UtilFunction.formatFileSize(sizeOfFile) else null
            }

        }
        } finally {
            // Closing releases the connection, so callers can rely only on the status and headers,
            // not the body.
            response.close()
        }
        return response
    } else {
        response.close()
        return null
    }
}

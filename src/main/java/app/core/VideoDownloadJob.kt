package app.core

import android.os.Handler
import android.os.Looper
import app.handlers.ErrorToastRunnable
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.net.URL
import java.net.UnknownHostException
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * VideoDownloadJob
 *
 * Runs a single download for a DownloadTask. It determines whether the given
 * source URL is an HLS stream or a direct file, fetches the needed manifests
 * or downloads the file directly, and reports progress back through the
 * DownloadTask.
 *
 * Responsibilities:
 * - Build sanitized destination paths from the given filename
 * - Create the destination directory if missing
 * - Detect whether the video is HLS (.m3u8 / .hls) or a raw file
 * - Fetch audio/video manifests and store them in the task
 * - Download direct media files with progress tracking and cancellation support
 *
 * Error Handling:
 * - UnknownHostException → posts an error runnable to the main thread
 * - IOException → returns false (download considered failed)
 * - InterruptedIOException during a direct download → sets the thread as interrupted
 */
class VideoDownloadJob(
    private val args: Array<String?>,
    private val task: DownloadTask
) {

    /**
     * Entry point for performing a complete video-download operation.
     *
     * Steps performed:
     * 1. Extract and sanitize the filename
     * 2. Build the destination paths
     * 3. Ensure target directory exists
     * 4. Detect file type (HLS vs Direct Media)
     * 5. Fetch needed manifests or proceed with direct download
     * 6. Update DownloadTask state throughout the process
     *
     * @param scope scope in which the manifest requests are started
     * @return true if the download completes successfully,
     *         false if cancelled, failed, or encounters an error.
     */
    suspend fun run(scope: CoroutineScope): Boolean {
        // UnknownHostException must be caught before IOException, its parent, or the error toast
        // would never be posted.
        return try {

            // Extract primary source URL
            val videoUrl = args[0].toString()

            // Regex matching characters outside the allowed filename set
            val invalidChars =
                Pattern.compile("[^A-Za-z0-9_. \u0900-\u097F\\p{L}\\p{M}\\p{N}\\p{S}\\p{P}\\p{Z}]")

            // Requested filename
            val userFileName = args[2]

            // Sanitize the provided filename
            val finalFileName = userFileName?.let {
                // The regex keeps \p{P}, so '/' survives it and is stripped here to keep the file
                // inside args[1]. Example: "a/b:c" gives "ab:c", since ':' is punctuation and
                // stays.
                invalidChars.matcher(it).replaceAll("").replace("/", "")
            }

            // Determine video file path
            val videoFilePath =
                if (finalFileName?.endsWith(".mp4", ignoreCase = true) == true) {
                    // The extension check ignores case, so "/dl" and "clip.MP4" give
                    // "/dl/clip.MP4", while "clip" gives "/dl/clip.mp4". A null name yields
                    // "/dl/null.mp4".
                    args[1] + "/" + finalFileName
                } else {
                    args[1] + "/" + finalFileName + ".mp4"
                }

            // Determine audio file path
            val audioFilePath =
                if (finalFileName?.endsWith(".mp3", ignoreCase = true) == true) {
                    args[1] + "/" + finalFileName
                } else {
                    args[1] + "/" + finalFileName + ".mp3"
                }

            // Determine image file path
            val imageFilePath =
                if (finalFileName?.endsWith(".jpg", ignoreCase = true) == true ||
                    finalFileName?.endsWith(".png", ignoreCase = true) == true ||
                    finalFileName?.endsWith(".webp", ignoreCase = true) == true ||
                    finalFileName?.endsWith(".jpeg", ignoreCase = true) == true) {
                    args[1] + "/" + finalFileName
                } else {
                    args[1] + "/" + finalFileName + ".jpg"
                }

            // Media type (video/audio/image)
            val type = args[4]

            // Temporary MP4 name
            val mergedFilePath =
                if (finalFileName?.endsWith(".mp4", ignoreCase = true) == true) {
                    // The temp_ prefix keeps this path apart from videoFilePath in the same
                    // folder.
                    args[1] + "/temp_" + finalFileName
                } else {
                    args[1] + "/temp_" + finalFileName + ".mp4"
                }

            // Audio AAC path
            val audioPath =
                if (finalFileName?.endsWith(".aac", ignoreCase = true) == true) {
                    args[1] + "/" + finalFileName
                } else {
                    args[1] + "/" + finalFileName + ".aac"
                }

            // Save parameters into download task
            task.title = args[3].toString()
            task.url = videoUrl

            val specialURL = args[5].toString()
            val audioUrl = args[6].toString()

            // Ensure directory structure exists
            val folder = File(args[1] + "/")
            folder.mkdirs()

            /**
             * AUDIO / HLS DETECTION
             * If the source is an HLS stream, fetch:
             * - audio manifest (when an audio URL is given)
             * - video manifest
             * then run the HLS download.
             */
            return if (videoUrl.contains(".m3u8") || videoUrl.contains(".hls")) {

                // Audio manifest (optional)
                val audioManifest = if (audioUrl.isNotEmpty()) {
                    // The job is awaited at once, so the audio manifest is fetched before the
                    // video fetch starts.
                    scope.async(Dispatchers.IO) {
                        withContext(Dispatchers.IO) {
                            fetchAudioManifest(audioUrl)
                        }
                    }.await()
                } else {
                    null
                }

                // Video manifest
                val videoManifest = scope.async(Dispatchers.IO) {
                    withContext(Dispatchers.IO) {
                        fetchVideoManifest(videoUrl)
                    }
                }.await()

                // If no manifest found, fail early
                if (videoManifest == null || videoManifest.isEmpty()) {
                    // This value becomes the return value of run().
                    false
                } else {
                    task.manifest = videoManifest

                    // Save audio manifest if available
                    if (audioManifest != null && audioManifest.isNotEmpty()) {
                        // An empty audio manifest leaves task.audioManifest unchanged.
                        task.audioManifest = audioManifest
                    }

                    // Run the HLS download on the IO dispatcher
                    withContext(Dispatchers.IO) {
                        // The Boolean from this call is what run() returns for HLS sources.
                        prepareDownloadJob(
                            task,
                            videoUrl,
                            audioUrl,
                            videoFilePath,
                            audioPath,
                            mergedFilePath
                        )
                    }
                }

            } else {

                /**
                 * DIRECT FILE DOWNLOAD MODE
                 * Applies to: MP4, MP3, images, and direct digital assets.
                 * This block performs file-level download with a buffer
                 * and progress reporting to DownloadTask.
                 */
                try {
                    val url = URL(videoUrl)
                    // This connection only supplies contentLength. The bytes come from a second
                    // request made by url.openStream().
                    val connection = url.openConnection()
                    connection.connect()
                    val contentLength = connection.contentLength
                    val stream = BufferedInputStream(url.openStream())

                    File(args[1] + "/").mkdirs()

                    // Pick the target file by media type or URL
                    val file = if (type != null && type.contains("video", ignoreCase = true)) {
                        File(videoFilePath)
                    } else if (videoUrl.contains(".mp3&special=", ignoreCase = true)) {
                        File(audioFilePath)
                    } else {
                        File(imageFilePath)
                    }

                    val output = FileOutputStream(file)
                    val buffer = ByteArray(1024)
                    var downloaded = 0L
                    while (true) {
                        val read = stream.read(buffer)
                        if (read == -1) {
                            break
                        }

                        // Cancelled: drop the partial file
                        if (task.cancelled) {
                            stream.close()
                            output.close()
                            file.delete()
                            return false
                        }

                        downloaded += read.toLong()
                        // Example: contentLength 2,048,000 with 1,024,000 bytes read gives 50.
                        task.publishProgress((100 * downloaded / contentLength).toInt())
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                    output.close()
                    stream.close()
                    return true
                } catch (e: UnknownHostException) {
                    // Left to the outer catch, which posts the error toast.
                    throw e
                } catch (e: InterruptedIOException) {
                    Thread.currentThread().interrupt()
                    return false
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }
            }

        } catch (e: UnknownHostException) {
            // Notify about the network error on the main thread
            Handler(Looper.getMainLooper()).post(ErrorToastRunnable(task, 1))
            false
        } catch (e: IOException) {
            // Other I/O failures return false without notice.
            false
        }
    }
}

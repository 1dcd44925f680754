package app.core

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.os.Handler
import android.os.Looper
import app.handlers.ResultToastRunnable
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MergeSegmentsJob
 *
 * Downloads the HLS video and audio segments through the DownloadTask and,
 * when audio segments exist, merges the video and audio tracks into a single
 * MP4 using Android MediaMuxer.
 *
 * Key Responsibilities:
 *  - Download the video/audio segments via the task
 *  - Merge audio + video tracks into the final output
 *  - Handle MediaMuxer lifecycle and error cases
 *  - Report the result through the callback when no merge is needed
 */
class MergeSegmentsJob(
    private val task: DownloadTask,
    private val segments: List<String>,
    private val audioSegments: List<String>?,
    private val outputPath: String,
    private val audioPath: String,
    private val videoPath: String,
    private val callback: (Boolean) -> Unit
) {

    /**
     * Executes the full merge pipeline.
     *
     * Steps:
     *  1. Download the segments into the video and audio files
     *  2. Combine both into the final output using MediaMuxer
     *  3. Cleanup temporary files
     *  4. Without audio segments, report the result on the main thread
     */
    suspend fun run() {

        // Attempt the segment download
        val success = task.prepareSegments(
            segments,
            audioSegments,
            outputPath,
            audioPath,
            videoPath
        )

        // On failure no callback and no merge take place.
        if (!success) return

        // If audio segments exist, perform MediaMuxer merge
        if (!audioSegments.isNullOrEmpty()) {
            try {
                // Extractors for reading audio/video tracks
                val videoExtractor = MediaExtractor()
                videoExtractor.setDataSource(videoPath)

                val audioExtractor = MediaExtractor()
                audioExtractor.setDataSource(audioPath)

                // Create muxer for final merged MP4
                val muxer = MediaMuxer(
                    outputPath,
                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
                )

                // Locate audio/video track indices
                val videoIndex = task.findTrack(videoExtractor, "video/")
                val audioIndex = task.findTrack(audioExtractor, "audio/")

                // Select tracks
                videoExtractor.selectTrack(videoIndex)
                audioExtractor.selectTrack(audioIndex)

                // Track formats
                val videoFormat = videoExtractor.getTrackFormat(videoIndex)
                val audioFormat = audioExtractor.getTrackFormat(audioIndex)

                // Add tracks to muxer
                val videoTrack = muxer.addTrack(videoFormat)
                // MediaMuxer accepts addTrack only before start(), so both tracks are added first.
                val audioTrack = muxer.addTrack(audioFormat)

                // Start muxing
                muxer.start()
                task.muxerStarted = true

                // Buffer + sample metadata
                val buffer = ByteBuffer.allocate(1024 * 1024)
                val info = MediaCodec.BufferInfo()

                // Write video samples
                task.writeSamples(videoExtractor, muxer, buffer, info, videoTrack)

                // Write audio samples
                task.writeSamples(audioExtractor, muxer, buffer, info, audioTrack)

                // Release extractors
                videoExtractor.release()
                audioExtractor.release()

                // Stop muxer if active
                if (task.muxerStarted) {
                    // A failure in stop() posts a result toast, and release() still runs
                    // afterwards.
                    try {
                        muxer.stop()
                    } catch (e: IllegalStateException) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post(ResultToastRunnable(task, 2))
                    }
                    muxer.release()
                }

                // Cleanup temporary files
                File(videoPath).delete()
                File(audioPath).delete()

            } catch (e: IOException) {
                e.printStackTrace()
            }

            return
        }

        // If no merging needed, notify completion
        withContext(Dispatchers.Main) {
            callback(success)
        }
    }
}

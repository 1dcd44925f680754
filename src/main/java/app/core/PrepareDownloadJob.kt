package app.core

import java.io.File
import java.net.URL

/**
 * Turns the playlists VideoDownloadJob stored in the task into segment addresses and has
 * MergeSegmentsJob fetch them into videoPath (the final file; with separate audio the video goes
 * to mergedPath and the audio to audioPath first, then both are muxed into videoPath).
 * A master playlist is first narrowed to its highest-bandwidth variant.
 * Returns whether the final file was written.
 */
suspend fun prepareDownloadJob(
    task: DownloadTask,
    videoUrl: String,
    audioUrl: String,
    videoPath: String,
    audioPath: String,
    mergedPath: String
): Boolean {
    val segments = segmentUrls(task.manifest ?: "", videoUrl)
    if (segments.isEmpty()) return false
    val audioSegments = task.audioManifest?.let { segmentUrls(it, audioUrl) }
    var done = false
    MergeSegmentsJob(task, segments, audioSegments, videoPath, audioPath, mergedPath) { done = it }.run()
    // With separate audio the merge reports nothing; the muxed file tells whether it worked.
    return if (audioSegments.isNullOrEmpty()) done else !task.cancelled && File(videoPath).length() > 0
}

/** The absolute segment addresses of a media playlist (with its init segment first, if any). */
private fun segmentUrls(manifest: String, baseUrl: String): List<String> {
    val lines = manifest.lines().map { it.trim() }
    if (lines.any { it.startsWith("#EXT-X-STREAM-INF") }) {
        var best: String? = null
        var bestBandwidth = -1L
        lines.forEachIndexed { i, line ->
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                val bandwidth = Regex("BANDWIDTH=(\\d+)").find(line)?.groupValues?.get(1)?.toLongOrNull() ?: 0L
                val uri = lines.drop(i + 1).firstOrNull { it.isNotEmpty() && !it.startsWith("#") }
                if (uri != null && bandwidth > bestBandwidth) {
                    best = uri
                    bestBandwidth = bandwidth
                }
            }
        }
        val variantUrl = best?.let { URL(URL(baseUrl), it).toString() } ?: return emptyList()
        val variant = fetchVideoManifest(variantUrl)
        return if (variant.isNullOrEmpty() || variant.contains("#EXT-X-STREAM-INF")) emptyList() else segmentUrls(variant, variantUrl)
    }
    val urls = ArrayList<String>()
    lines.firstOrNull { it.startsWith("#EXT-X-MAP") }?.let { map ->
        Regex("URI=\"([^\"]+)\"").find(map)?.groupValues?.get(1)?.let { urls.add(URL(URL(baseUrl), it).toString()) }
    }
    lines.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { urls.add(URL(URL(baseUrl), it).toString()) }
    return urls
}

package app.core

/**
 * The playlist fetches VideoDownloadJob calls by the names of their coroutine bodies. They block,
 * so they run on the IO dispatcher. The audio fetch passes network errors on; the video fetch
 * returns "" for them.
 */
fun FetchAudioManifest(url: String): String? = FetchAudioManifest(url, null).invokeSuspend(Unit) as String?

fun FetchVideoManifest(url: String): String? = FetchVideoManifest(url, null).invokeSuspend(Unit) as String?

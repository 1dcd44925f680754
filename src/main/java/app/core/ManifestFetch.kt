package app.core

/**
 * The playlist fetches VideoDownloadJob calls, each running its coroutine body. They block,
 * so they run on the IO dispatcher. The audio fetch passes network errors on; the video fetch
 * returns "" for them.
 */
fun fetchAudioManifest(url: String): String? = FetchAudioManifest(url, null).invokeSuspend(Unit) as String?

fun fetchVideoManifest(url: String): String? = FetchVideoManifest(url, null).invokeSuspend(Unit) as String?

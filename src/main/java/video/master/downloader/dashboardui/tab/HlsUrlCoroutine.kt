/*
 * Examines one intercepted WebView request and may store its URL as the current stream in hlsUrl.
 * The page title is copied to AppConfigNew.appName first. The URL then goes through nested when
 * blocks, where the first matching branch wins: URLs containing vlcdn, tsyndicate or doppiocdn are
 * skipped. Twitter video requests are collected in listOfHLS and resolved through
 * findURLByVideoIDForTwitter, while Dailymotion and generic m3u8 URLs are stored as is. Last,
 * runScriptIfNeeded is called when hlsUrl holds a non-empty value.
 */
package video.master.downloader.dashboardui.tab

import android.webkit.WebResourceRequest
import android.webkit.WebView

import video.master.downloader.utlis.AppConfigNew

fun TabFragment.hlsUrlCoroutine(
    view: WebView?,
    request: WebResourceRequest?,
) {
    // A null view gives the text "null" here, because toString on a nullable String never returns
    // null.
    AppConfigNew.appName = view?.title.toString()
    // With a null request the url becomes "null", which matches none of the patterns below.
    val url: String = request?.url.toString()
    when {
        !url.contains("vlcdn") -> {
            when {
                !url.contains("tsyndicate") -> {
                    when {
                        !url.contains("doppiocdn") -> {
                            // Twitter and Dailymotion requests that don't match fall through to the generic HLS checks
                            when {
                                // binding is only read once the URL contains video.twimg.com, and
                                // the branch applies only while the address field contains
                                // mediaViewer?currentTweet.
                                url.contains("video.twimg.com") &&
                                        binding!!.urlEditText.text.toString().trim()
                                            .contains("mediaViewer?currentTweet") -> {
                                    // Every matching Twitter request is kept, segment or not, so
                                    // the list grows with each one.
                                    this.listOfHLS.add(url)
                                    when {
                                        url.contains(".m4s") -> {
                                            val videoHLS =
                                                listOfHLS.findURLByVideoIDForTwitter(request?.url.toString())
                                            when {
                                                // An empty lookup result leaves hlsUrl untouched by
                                                // this request.
                                                videoHLS.isNotEmpty() -> {
                                                    this.hlsUrl.value = videoHLS
                                                }
                                                else -> {

                                                }
                                            }
                                        }
                                        else -> {
                                            // Any other Twitter request clears hlsUrl, so the
                                            // final check below skips runScriptIfNeeded for it.
                                            this.hlsUrl.value = ""
                                        }
                                    }
                                }
                                url.contains("www.dailymotion.com") && url.contains(".m3u8?sec=") -> {
                                    this.hlsUrl.value = request?.url.toString()
                                }
                                url.contains(".mp4.m3u8",
                                    true) && url.contains("multi",
                                    true) -> {
                                    this.hlsUrl.value = request?.url.toString()
                                }
                                url.contains(".mp4.m3u8",
                                    true) && url.contains("media=hlsA",
                                    true) -> {
                                    this.hlsUrl.value = request?.url.toString()
                                }
                                // Reached only by URLs that failed the Twitter, Dailymotion and
                                // .mp4.m3u8 branches above.
                                url.contains("master.m3u8",
                                    true) -> {
                                    this.hlsUrl.value = request?.url.toString()
                                }
                                url.contains("hls.m3u8",
                                    true) -> {
                                    this.hlsUrl.value = request?.url.toString()
                                }
                                else -> {

                                }
                            }
                        }
                        else -> {

                        }
                    }
                }
                else -> {

                }
            }
        }
        else -> {

        }
    }

    when {
        // runScriptIfNeeded runs whenever hlsUrl is non-empty, even if that value came from an
        // earlier request.
        this.hlsUrl.value.isNullOrEmpty() -> {

        }
        else -> {
            this.runScriptIfNeeded()
        }
    }
}

/*
 * Runnable that checks a URL taken from the page and routes it. A rejected URL shows a toast and
 * closes the JsInterface's progress dialog. HLS URLs go to fetchDownloadInfo, and every other URL
 * goes to requestPermissionsAndDownload with the pending downloads.
 */
package app.dashboard.observers;

import android.webkit.URLUtil;
import android.widget.Toast;

import video.master.downloader.dashboardui.tab.TabFragment.JsInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UrlCheckTask implements Runnable {
    public final JsInterface jsInterface;
    public final String url;

    public UrlCheckTask(String url, JsInterface jsInterface) {
        this.url = url;
        this.jsInterface = jsInterface;
    }

    @Override
    public final void run() {
        String url = this.url;
        JsInterface jsInterface = this.jsInterface;
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(jsInterface, "this$0");

        // A URL is rejected when the string holds lowercase "blob" anywhere or when
        // URLUtil.isValidUrl refuses it.
        if (!StringsKt.contains(url, "blob", false) && URLUtil.isValidUrl(url)) {
            // HLS streams are handled separately from direct media files
            if (StringsKt.contains(url, ".m3u8", true) || StringsKt.contains(url, ".hls", true)) {
                jsInterface.fetchDownloadInfo(url);
            } else {
                jsInterface.requestPermissionsAndDownload(url, jsInterface.pendingDownloads);
            }
        } else {
            Toast.makeText(jsInterface.activity, "This URL is not valid. Please try another media.", Toast.LENGTH_LONG).show();
            if (jsInterface.getProgressDialog().isShowing()) {
                jsInterface.getProgressDialog().dismiss();
            }
        }
    }
}

/*
 * Click handler for a download dialog button. It hands the stored URL to a new UrlCheckTask and
 * runs that task on the UI thread of the JsInterface's activity.
 */
package app.dashboard.observers;

import android.content.DialogInterface;

import video.master.downloader.dashboardui.tab.TabFragment.JsInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final JsInterface jsInterface;
    public final String url;

    public DownloadDialogClickListener(JsInterface jsInterface, String url) {
        this.jsInterface = jsInterface;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        JsInterface jsInterface = this.jsInterface;
        String url = this.url;
        Intrinsics.checkNotNullParameter(jsInterface, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        jsInterface.activity.runOnUiThread(new UrlCheckTask(url, jsInterface));
    }
}

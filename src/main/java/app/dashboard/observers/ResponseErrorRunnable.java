package app.dashboard.observers;

import android.widget.Toast;

import video.master.downloader.dashboardui.tab.TabFragment.JsInterface;

/**
 * Runs on the UI thread when the stream's playlist came back empty: tells the user no video
 * could be read from it. The caller has already closed the progress dialog.
 */
public final class ResponseErrorRunnable implements Runnable {
    public final JsInterface jsInterface;

    public ResponseErrorRunnable(JsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        Toast.makeText(jsInterface.activity, "No video found at this address. Please try another media.", Toast.LENGTH_SHORT).show();
    }
}

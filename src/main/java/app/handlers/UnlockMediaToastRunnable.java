package app.handlers;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;

/**
 * Shows a toast asking the user to unlock the media first.
 */
public final class UnlockMediaToastRunnable implements Runnable {
    public final VisibleDownloadedFileListActivity activity;

    public UnlockMediaToastRunnable(VisibleDownloadedFileListActivity visibleDownloadedFileListActivity) {
        this.activity = visibleDownloadedFileListActivity;
    }

    @Override
    public final void run() {
        VisibleDownloadedFileListActivity visibleDownloadedFileListActivity = this.activity;
        Intrinsics.checkNotNullParameter(visibleDownloadedFileListActivity, "this$0");
        Toast.makeText(visibleDownloadedFileListActivity, "You need to Unlock the Media to play.", Toast.LENGTH_SHORT).show();
    }
}

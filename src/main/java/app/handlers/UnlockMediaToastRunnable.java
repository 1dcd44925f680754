/*
 * Shows a short toast telling the user the media must be unlocked before it can play. As a
 * Runnable, it can be handed to runOnUiThread or a Handler.
 */
package app.handlers;

import android.widget.Toast;

import video.master.downloader.activity.VisibleDownloadedFileListActivity;

public final class UnlockMediaToastRunnable implements Runnable {
    public final VisibleDownloadedFileListActivity activity;

    public UnlockMediaToastRunnable(VisibleDownloadedFileListActivity visibleDownloadedFileListActivity) {
        this.activity = visibleDownloadedFileListActivity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "You need to Unlock the Media to play.", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Calls finish on the PrivateFolderActivity given at construction, so a tap ends that activity and
 * Android shows whichever screen lies beneath it in the task.
 */
package app.handlers;

import android.view.View;

import video.master.downloader.activity.PrivateFolderActivity;

// Closes the private folder screen.
public final class PrivateFolderBackClickListener implements View.OnClickListener {
    public final PrivateFolderActivity activity;

    @Override
    public final void onClick(View view) {
        PrivateFolderActivity privateFolderActivity = this.activity;
        privateFolderActivity.finish();
    }

    public PrivateFolderBackClickListener(PrivateFolderActivity privateFolderActivity) {
        activity = privateFolderActivity;
    }
}

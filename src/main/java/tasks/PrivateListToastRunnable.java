package tasks;

import android.widget.Toast;

import video.master.downloader.R;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;

/**
 * Toasts of the private-folder lists, posted to the UI thread: type 1 when PrivateFileListActivity's
 * unlock button finds no selected file; for VisibleDownloadedFileListActivity type 3 after a file
 * was deleted, any other type when the lock button finds no selected file (select media first).
 */
public final class PrivateListToastRunnable implements Runnable {
    public final Object target;
    public final int type;

    public PrivateListToastRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1: {
                PrivateFileListActivity activity = (PrivateFileListActivity) this.target;
                Toast.makeText(activity, "Please Select Media to Unlock Hide", Toast.LENGTH_LONG).show();
                return;
            }
            case 3: {
                VisibleDownloadedFileListActivity activity = (VisibleDownloadedFileListActivity) this.target;
                Toast.makeText(activity, activity.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                VisibleDownloadedFileListActivity activity = (VisibleDownloadedFileListActivity) this.target;
                Toast.makeText(activity, activity.getString(R.string.private_select_media_to_hide), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}

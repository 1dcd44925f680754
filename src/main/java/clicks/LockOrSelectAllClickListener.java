package clicks;

import android.view.View;

import adapter.DownloadAdapter;
import tasks.PrivateListToastRunnable;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;

/**
 * Toolbar buttons of VisibleDownloadedFileListActivity. Type 1 (the lock button) shows the
 * interstitial when files are selected, after which the activity asks to lock them; with nothing
 * selected it says so. Any other type (select all) selects every listed file, or clears the
 * selection when all are selected already.
 */
public final class LockOrSelectAllClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public LockOrSelectAllClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        VisibleDownloadedFileListActivity activity = (VisibleDownloadedFileListActivity) this.target;
        switch (this.type) {
            case 1:
                if (VisibleDownloadedFileListActivity.selectedFiles.size() > 0) {
                    activity.showLockAd();
                } else {
                    activity.runOnUiThread(new PrivateListToastRunnable(activity, 2));
                }
                return;
            default:
                DownloadAdapter adapter = activity.getAdapter();
                int size = VisibleDownloadedFileListActivity.selectedFiles.size();
                int files = 0;
                for (DownloadDB item : adapter.items) {
                    // The adapter's ad rows are entries without a token.
                    if (!item.getToken().isEmpty()) {
                        files++;
                    }
                }
                adapter.selectionMode = size > 0 && size == files ? "false" : "true";
                adapter.notifyDataSetChanged();
                return;
        }
    }
}

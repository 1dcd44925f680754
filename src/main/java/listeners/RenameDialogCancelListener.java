package listeners;

import android.app.Dialog;
import android.view.View;

import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;

/**
 * Cancel button of a list screen's rename dialog: closes the dialog the screen keeps in its dialog
 * field. Type 1 expects a PrivateFileListActivity, any other type a VisibleDownloadedFileListActivity.
 */
public final class RenameDialogCancelListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public RenameDialogCancelListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        switch (this.type) {
            case 1:
                dialog = ((PrivateFileListActivity) this.target).dialog;
                break;
            default:
                dialog = ((VisibleDownloadedFileListActivity) this.target).dialog;
                break;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

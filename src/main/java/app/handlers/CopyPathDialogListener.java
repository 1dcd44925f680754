/*
 * Copies a downloaded file's full path to the clipboard when a dialog button is pressed, then
 * shows a confirmation toast. The path is the entry's directory path and title joined by a slash.
 */
package app.handlers;

import android.content.Context;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import video.master.downloader.R;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;

public final class CopyPathDialogListener implements DialogInterface.OnClickListener {
    public final VisibleDownloadedFileListActivity activity;
    public final DownloadDB data;

    public CopyPathDialogListener(VisibleDownloadedFileListActivity visibleDownloadedFileListActivity, DownloadDB downloadDB) {
        this.activity = visibleDownloadedFileListActivity;
        this.data = downloadDB;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // For example, directory "/storage/Download" and title "clip.mp4" give
        // "/storage/Download/clip.mp4"; "content" is the clip's label.
        ClipData newPlainText = ClipData.newPlainText("content", data.getDownload_directoryPath() + '/' + data.getTitle());
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        // The toast is shown on every call, including when the clipboard service was null and
        // nothing was copied.
        Toast.makeText(activity, activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show();
    }
}

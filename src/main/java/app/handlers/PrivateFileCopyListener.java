/*
 * Copies the full path of a private download to the clipboard when a dialog button is pressed. The
 * path is built from the entry's directory and title. A long confirmation toast follows.
 */
package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import video.master.downloader.R;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;

public final class PrivateFileCopyListener implements DialogInterface.OnClickListener {
    public final PrivateFileListActivity activity;
    public final DownloadDB data;

    public PrivateFileCopyListener(PrivateFileListActivity activity, DownloadDB data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is "content", and the text joins directory and title with "/". For example,
        // "/dir" and "a.mp4" give "/dir/a.mp4".
        ClipData clipData = ClipData.newPlainText("content", data.getDownload_directoryPath() + "/" + data.getTitle());
        // Without a clipboard service the copy is skipped, but the long toast is still
        // shown.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
        Toast.makeText(activity, activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show();
    }
}

/*
 * Dialog button handler that copies a finished download's full file path (its directory, "/" and
 * its title) to the clipboard as plain text, then confirms with a long toast.
 */
package app.finished.actions;

import android.content.Context;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import video.master.downloader.R;
import video.master.downloader.dashboardui.finished.FinishedFragment;
import video.master.downloader.room.downloads.DownloadDB;

public final class ClipboardCopyListener implements DialogInterface.OnClickListener {
    public final FinishedFragment fragment;
    public final DownloadDB data;

    public ClipboardCopyListener(FinishedFragment fragment, DownloadDB downloadDB) {
        this.fragment = fragment;
        this.data = downloadDB;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // requireActivity throws if the fragment is no longer attached. A null clipboard service
        // only skips the copy, and the toast below is still shown.
        ClipboardManager clipboardManager = (ClipboardManager) fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("content", data.getDownload_directoryPath() + "/" + data.getTitle());
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show();
    }
}

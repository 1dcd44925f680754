/*
 * Renames a visible download from a rename dialog. Unlike the private list, it renames the plain
 * file itself, from directory plus title to directory plus the trimmed dialog text. On success it
 * starts ChangeFileNameContinuation with both files.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;

public final class RenameVisibleFileClickListener implements View.OnClickListener {
    public final DownloadDB data;
    public final EditText tvSubTitle;
    public final VisibleDownloadedFileListActivity activity;

    public RenameVisibleFileClickListener(DownloadDB downloadDB, EditText editText, VisibleDownloadedFileListActivity visibleDownloadedFileListActivity) {
        this.data = downloadDB;
        this.tvSubTitle = editText;
        this.activity = visibleDownloadedFileListActivity;
    }

    @Override
    public final void onClick(View view) {
        VisibleDownloadedFileListActivity visibleDownloadedFileListActivity = this.activity;
        File file = new File(data.getDownload_directoryPath() + "/" + data.getTitle());
        // Surrounding whitespace is trimmed, so " b.mp4 " in directory /d gives /d/b.mp4;
        // File.renameTo reports failure by returning false.
        File renamedFile = new File(data.getDownload_directoryPath() + "/" + StringsKt.trim(tvSubTitle.getText().toString()).toString());
        // The record is renamed, in a new IO-dispatcher scope, only when the file was.
        if (file.renameTo(renamedFile)) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeFileNameContinuation(visibleDownloadedFileListActivity, file, renamedFile, null));
        }
        // The dialog is read from the activity and may be null; when present, it is dismissed
        // after a success or a failure alike.
        Dialog dialog = visibleDownloadedFileListActivity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

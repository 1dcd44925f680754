/*
 * Renames a private download from a rename dialog. The new name is the dialog text, trimmed of
 * surrounding whitespace and placed in the record's directory. The on-disk rename works on the
 * hidden paths from PrivateFileListActivity.hiddenPath. The plain-named files go to
 * RenameFileCoroutine on a new IO-dispatcher scope, which uses only their names.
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
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;

public final class RenameFileClickListener implements View.OnClickListener {
    public final DownloadDB data;
    public final EditText tvSubTitle;
    public final PrivateFileListActivity activity;

    public RenameFileClickListener(DownloadDB downloadDB, EditText editText, PrivateFileListActivity privateFileListActivity) {
        this.data = downloadDB;
        this.tvSubTitle = editText;
        this.activity = privateFileListActivity;
    }

    @Override
    public final void onClick(View view) {
        File file = new File(data.getDownload_directoryPath() + "/" + data.getTitle());
        // For example, directory /d and text "  new.mp4 " give /d/new.mp4.
        File renamedFile = new File(data.getDownload_directoryPath() + "/" + StringsKt.trim(tvSubTitle.getText().toString()).toString());
        // On disk the private file keeps its hidden ".temp" form under the new title. The record is
        // renamed only when the file was.
        if (new File(PrivateFileListActivity.hiddenPath(data)).renameTo(new File(PrivateFileListActivity.hiddenPath(data, renamedFile.getName())))) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenameFileCoroutine(activity, file, renamedFile, null));
        }
        // The dialog field may be null; when set, it is dismissed whether or not the rename
        // succeeded.
        Dialog dialog = activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

/*
 * Handles the confirm click of a delete dialog for a visible download. It resolves the file path
 * and deletes the file when it exists. Only if that delete returns true does it launch
 * VisibleDeleteContinuation on a new IO-dispatcher scope and post toast runnable 3 to the UI
 * thread. A missing file launches VisibleDeleteConfirmContinuation instead. When the file exists
 * but the delete fails, nothing is launched.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import tasks.PrivateListToastRunnable;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;

public final class DeleteVisibleFileClickListener implements View.OnClickListener {
    public final DownloadDB data;
    public final VisibleDownloadedFileListActivity activity;
    public final Dialog dialog;

    public DeleteVisibleFileClickListener(DownloadDB downloadDB, VisibleDownloadedFileListActivity visibleDownloadedFileListActivity, Dialog dialog) {
        this.data = downloadDB;
        this.activity = visibleDownloadedFileListActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The stored path may already name the file; otherwise the file is the title in the directory.
        String filePath = StringsKt.contains(data.getDownload_directoryPath(), ".mp4", false) ? data.getDownload_directoryPath() : data.getDownload_directoryPath() + '/' + data.getTitle();
        if (filePath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filePath");
            throw null;
        }
        // For example, directory /d and title clip.mp4 give /d/clip.mp4, while a directory value
        // of /d/clip.mp4 is used as is; the .mp4 test is case-sensitive.
        File file = new File(filePath);
        if (file.exists()) {
            if (file.delete()) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VisibleDeleteContinuation(activity, data, null));
                activity.runOnUiThread(new PrivateListToastRunnable(activity, 3));
            }
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VisibleDeleteConfirmContinuation(activity, data, null));
        }
        // The dialog is dismissed on every path that returns normally, including a failed delete.
        dialog.dismiss();
    }
}

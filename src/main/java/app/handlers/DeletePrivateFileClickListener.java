/*
 * Handles the confirm button of a delete dialog for one private download. It first derives the
 * entry's video path. It then removes the file stored under the entry's hidden path. If that file
 * exists and is deleted, it launches a coroutine on the IO dispatcher that removes the download
 * record, and shows a toast on the UI thread. If the file is absent, a different coroutine is
 * launched on the IO dispatcher. The dialog is dismissed in every branch.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import java.io.File;

import tasks.DeletedToastOrAppOpenAdRunnable;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DeletePrivateFileClickListener implements View.OnClickListener {
    public final DownloadDB data;
    public final PrivateFileListActivity activity;
    public final Dialog dialog;

    public DeletePrivateFileClickListener(DownloadDB data, PrivateFileListActivity activity, Dialog dialog) {
        this.data = data;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String directoryPath = data.getDownload_directoryPath();
        String suffix = ".mp4";
        String filePath;
        // Builds the video file path, adding the file name and ".mp4" where they are missing.
        if (StringsKt.contains(directoryPath, ".mp4", false)) {
            filePath = data.getDownload_directoryPath();
        } else {
            StringBuilder builder;
            if (StringsKt.endsWith(data.getFileName(), ".mp4", false)) {
                builder = new StringBuilder();
                builder.append(data.getDownload_directoryPath());
                builder.append('/');
                suffix = data.getFileName();
            } else {
                builder = new StringBuilder();
                builder.append(data.getDownload_directoryPath());
                builder.append('/');
                builder.append(data.getFileName());
            }
            filePath = builder.append(suffix).toString();
        }
        if (filePath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filePath");
            throw null;
        }
        // The file of a private entry lies under its hidden ".temp" name.
        File file = new File(PrivateFileListActivity.hiddenPath(data));
        // If the file exists but delete() returns false, neither coroutine is launched, no toast
        // is shown, and only the dialog is closed.
        if (file.exists()) {
            if (file.delete()) {
                // Each click creates a new IO-dispatcher scope that is not tied to the activity's
                // lifecycle.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteDownloadCoroutine(activity, data, null));
                activity.runOnUiThread(new DeletedToastOrAppOpenAdRunnable(activity, 1));
            }
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivateDeleteContinuation(activity, data, null));
        }
        dialog.dismiss();
    }
}

/*
 * Handles the confirm click of a delete dialog for a finished download. onClick passes the stored
 * item, fragment and dialog to handleDelete. handleDelete works out the file path, deletes the
 * file if it exists, launches record removal on the IO dispatcher, shows a result toast after a
 * successful delete, and always dismisses the dialog.
 */
package app.finished.actions;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;

import video.master.downloader.dashboardui.finished.FinishedFragment;
import video.master.downloader.room.downloads.DownloadDB;

import app.handlers.ResultToastRunnable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteFileClickListener implements View.OnClickListener {

    public final FinishedFragment fragment;
    public final Dialog dialog;
    public final DownloadDB item;

    void handleDelete(Fragment fragment, DownloadDB data, Dialog dialog, View view) {
        String str;
        // Case-sensitive: a directory path "/d/a.mp4" is used as it is; otherwise /d/title is used
        // if it exists, else ".mp4" is appended, as in /d/clip.mp4.
        if (StringsKt.contains(data.getDownload_directoryPath(), ".mp4", false)) {
            str = data.getDownload_directoryPath();
        } else if (new File(data.getDownload_directoryPath() + '/' + data.getTitle()).exists()) {
            str = data.getDownload_directoryPath() + '/' + data.getTitle();
        } else {
            str = data.getDownload_directoryPath() + '/' + data.getTitle() + ".mp4";
        }
        File file = new File(str);
        if (file.exists()) {
            // If delete returns false, only the dismiss below runs, so the record is kept and no
            // toast is shown.
            if (file.delete()) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteDownloadAction(data, null));
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                fragment.requireActivity().runOnUiThread(new ResultToastRunnable(fragment, 1));
            }
        } else {
            // No file on disk: the record is still removed, but no toast is shown.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteDownloadFallbackAction(data, null));
        }
        dialog.dismiss();
    }

    @Override
    public final void onClick(View view) {
        handleDelete(this.fragment, this.item, this.dialog, view);
    }

    public DeleteFileClickListener(DownloadDB item, FinishedFragment fragment, Dialog dialog) {
        this.item = item;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}

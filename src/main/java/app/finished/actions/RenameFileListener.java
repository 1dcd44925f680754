package app.finished.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;

import video.master.downloader.dashboardui.finished.FinishedFragment;
import video.master.downloader.room.downloads.DownloadDB;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RenameFileListener implements View.OnClickListener {
    public final DownloadDB data;
    public final FinishedFragment fragment;
    public final EditText nameInput;

    public RenameFileListener(DownloadDB downloadDB, EditText editText, FinishedFragment finishedFragment) {
        this.data = downloadDB;
        this.nameInput = editText;
        this.fragment = finishedFragment;
    }

    @Override
    public final void onClick(View view) {
        // The current file is found by title. The new name is the nameInput text passed
        // through StringsKt.trim, kept in the same directory.
        File file = new File(data.getDownload_directoryPath() + "/" + data.getTitle());
        File renamedFile = new File(data.getDownload_directoryPath() + "/" + StringsKt.trim(nameInput.getText().toString()).toString());
        // The record is renamed only when the file was (an empty name, for one, names no file).
        if (file.renameTo(renamedFile)) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeFileNameAction(file, renamedFile, null));
        }
        // Dismisses only when the fragment has a dialog set.
        Dialog dialog = fragment.renameDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

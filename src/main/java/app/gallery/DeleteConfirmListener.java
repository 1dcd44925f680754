/*
 * Delete-button handler for HistoryFragment's dialog: deletes the given file when it is non-null,
 * then calls loadFiles so the list is rebuilt from disk.
 */
package app.gallery;

import android.content.DialogInterface;

import java.io.File;


public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final File file;
    public final HistoryFragment fragment;

    public DeleteConfirmListener(File file, HistoryFragment fragment) {
        this.file = file;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (file != null) {
            file.delete();
        }
        fragment.loadFiles();
    }
}

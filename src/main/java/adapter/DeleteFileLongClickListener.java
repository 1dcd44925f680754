/*
 * Handles a long press on a file row by asking the FileListAdapter's listener to show a delete
 * dialog for the file bound to that row.
 */
package adapter;

import android.view.View;

import java.io.File;

public final class DeleteFileLongClickListener implements View.OnLongClickListener {
    public final FileListAdapter owner;
    public final int position;
    public final File file;

    @Override
    public final boolean onLongClick(View it) {
        this.owner.listener.showDeleteDialog(this.file);
        // Returning true marks the long press as handled, so no ordinary click is delivered for
        // the same touch.
        return true;
    }

    public DeleteFileLongClickListener(FileListAdapter owner, int position, File file) {
        this.owner = owner;
        this.position = position;
        this.file = file;
    }
}

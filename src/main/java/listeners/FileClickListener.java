package listeners;

import java.io.File;

/**
 * Implemented by the saved-status list (HistoryFragment): a long press on a row asks it for the
 * delete dialog of that file.
 */
public interface FileClickListener {
    void showDeleteDialog(File file);
}

/*
 * One click listener serves two screens, and the kind code given at construction picks the action.
 * Kind 0 treats the target as the downloaded-file list activity and sends a back press through its
 * dispatcher. Any other kind treats the target as a bookmarks sheet, reports "share" for the
 * sheet's position, then closes the sheet.
 */
package app.handlers;

import android.view.View;

import sheets.BookmarksSheet;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;

public final class BackOrShareClickListener implements android.view.View.OnClickListener {
    private final int kind;
    private final Object target;

    public BackOrShareClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The target must match the kind; a mismatch throws ClassCastException when the
                // view is clicked, not when the listener is built.
                VisibleDownloadedFileListActivity activity = (VisibleDownloadedFileListActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                BookmarksSheet sheet = (BookmarksSheet) target;
                sheet.listener.Itemclick("share", sheet.position);
                sheet.dismiss();
            }
        }
    }
}

package app.handlers;

import android.view.View;

import java.util.ArrayList;

import sheets.BookmarksSheet;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;
import kotlin.jvm.internal.Intrinsics;

/**
 * A kind of 0 expects the downloaded-file activity as the target. Any other value expects a
 * bookmarks sheet. A mismatched target throws ClassCastException.
 */
public final class ShareClickListener implements android.view.View.OnClickListener {
    private final int kind;
    private final Object target;

    public ShareClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                VisibleDownloadedFileListActivity activity = (VisibleDownloadedFileListActivity) target;
                ArrayList<DownloadDB> selectedFiles = VisibleDownloadedFileListActivity.selectedFiles;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                BookmarksSheet sheet = (BookmarksSheet) target;
                BookmarksSheet.Companion companion = BookmarksSheet.Companion;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The "share" action is reported with the sheet's type before the sheet closes.
                sheet.listener.onMenuAction("share", sheet.position);
                sheet.dismiss();
            }
        }
    }
}

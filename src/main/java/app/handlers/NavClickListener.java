/*
 * Click listener with two actions, picked by kind. Kind 0 runs the back-press dispatcher of a
 * PrivateFileListActivity, and any other kind asks a PageMenuSheet to open its "History" menu
 * entry.
 */
package app.handlers;

import android.view.View;

import sheets.PageMenuSheet;
import video.master.downloader.activity.PrivateFileListActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PrivateFileListActivity activity = (PrivateFileListActivity) this.target;
                // Going through the dispatcher lets registered back callbacks run before the
                // default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                PageMenuSheet sheet = (PageMenuSheet) this.target;
                sheet.onMenuClick("History");
                return;
        }
    }

    public NavClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

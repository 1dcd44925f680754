package app.handlers;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import sheets.PageMenuSheet;
import video.master.downloader.activity.PrivateFileListActivity;

/**
 * Branch 0 makes the private files screen's button act as back. Any other value opens the
 * "History" entry of the tab menu sheet.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int getParams;
    public final Object params;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.getParams) {
            case 0:
                PrivateFileListActivity activity = (PrivateFileListActivity) this.params;
                int clinit = PrivateFileListActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                PageMenuSheet sheet = (PageMenuSheet) this.params;
                int flag = PageMenuSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The menu key is matched as the exact string "History".
                sheet.onMenuClick("History");
                return;
        }
    }

    public NavClickListener(Object obj, int i) {
        this.getParams = i;
        this.params = obj;
    }
}

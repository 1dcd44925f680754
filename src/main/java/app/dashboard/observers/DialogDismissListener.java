/*
 * Click handler for a dialog button. It closes the JsInterface's progress dialog, if it is
 * showing, and then the dialog that was clicked.
 */
package app.dashboard.observers;

import android.content.DialogInterface;

import video.master.downloader.dashboardui.tab.TabFragment.JsInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final JsInterface jsInterface;

    public DialogDismissListener(JsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        JsInterface jsInterface = this.jsInterface;
        Intrinsics.checkNotNullParameter(jsInterface, "this$0");
        // The showing check keeps dismiss from running on a progress dialog that is already
        // closed.
        if (jsInterface.getProgressDialog().isShowing()) {
            jsInterface.getProgressDialog().dismiss();
        }
        dialogInterface.dismiss();
    }
}

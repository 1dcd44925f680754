package app.finished.actions;

import android.app.Dialog;
import android.view.View;

import video.master.downloader.dashboardui.finished.FinishedFragment;

public final class DismissFragmentDialogListener implements View.OnClickListener {
    public final FinishedFragment fragment;

    public DismissFragmentDialogListener(FinishedFragment finishedFragment) {
        this.fragment = finishedFragment;
    }

    @Override
    public final void onClick(View view) {
        // Reads fragment.renameDialog at click time, so it closes whichever dialog is current then. A
        // null dialog means nothing happens.
        Dialog dialog = fragment.renameDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

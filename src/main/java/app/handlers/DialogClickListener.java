/*
 * Dispatches one click to one of three actions by the type code fixed at construction, casting the
 * untyped target to the class that code expects: 0 backs out of the upgrade screen, 1 dismisses a
 * dialog, and any other code shows a ProgressSheet.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import sheets.ProgressSheet;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.dashboardui.progress.ProgressFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActivityUpgradePlan activityUpgradePlan = (ActivityUpgradePlan) this.target;
                activityUpgradePlan.onBackPressed();
                return;
            case 1:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            default:
                ProgressFragment progressFragment = (ProgressFragment) this.target;
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                new ProgressSheet().show(progressFragment.requireActivity().getSupportFragmentManager(), "fragment1");
                return;
        }
    }
}

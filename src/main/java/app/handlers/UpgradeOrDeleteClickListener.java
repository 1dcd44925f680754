/*
 * Runs one of two click actions chosen by caseId. Case 0 opens ActivityUpgradePlan from a
 * HistoryListActivity with a slide-up animation. Any other value reports a "Delete" request with
 * the DownloadSheet's item and closes the sheet.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import sheets.DownloadSheet;
import video.master.downloader.R;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.activity.HistoryListActivity;

public final class UpgradeOrDeleteClickListener implements View.OnClickListener {
    // Selects which of the shared click actions this listener runs for its target.
    public final int caseId;
    public final Object target;

    public UpgradeOrDeleteClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                HistoryListActivity activity = (HistoryListActivity) this.target;
                activity.startActivity(new Intent(activity, ActivityUpgradePlan.class));
                // Called right after startActivity, so the slide animations apply to this
                // transition.
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                return;
            }
            default: {
                DownloadSheet sheet = (DownloadSheet) this.target;
                sheet.callback.accept("Delete", sheet.item);
                sheet.dismiss();
                return;
            }
        }
    }
}

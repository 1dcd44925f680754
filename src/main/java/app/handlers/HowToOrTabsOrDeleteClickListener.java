/*
 * Runs one of four click actions chosen by caseId. Case 0 dismisses a Dialog. Case 1 opens
 * IntroWhatsAppActivity from a WhatsappActivity. Case 2 asks a TabFragment's tab listener to show
 * the tab list. Any other value reports a "delete" action for a HistorySheet's position and then
 * closes the sheet.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dashboard.observers.TabListCallback;
import sheets.HistorySheet;
import video.master.downloader.activity.IntroWhatsAppActivity;
import video.master.downloader.activity.WhatsappActivity;
import video.master.downloader.dashboardui.tab.TabFragment;

public final class HowToOrTabsOrDeleteClickListener implements View.OnClickListener {
    // Selects which of the shared click actions this listener runs for its target.
    public final int caseId;
    public final Object target;

    public HowToOrTabsOrDeleteClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            }
            case 1: {
                Context activity = (WhatsappActivity) this.target;
                activity.startActivity(new Intent(activity, IntroWhatsAppActivity.class));
                return;
            }
            case 2: {
                TabFragment fragment = (TabFragment) this.target;
                TabListCallback tabListCallback = fragment.tabListener;
                // With no tab listener set, the click does nothing.
                if (tabListCallback != null) {
                    tabListCallback.onShowTabList();
                }
                return;
            }
            default: {
                HistorySheet sheet = (HistorySheet) this.target;
                // The sheet's listener gets the action name and the row position before the sheet
                // is dismissed.
                sheet.listener.Itemclick("delete", sheet.position);
                sheet.dismiss();
                return;
            }
        }
    }
}

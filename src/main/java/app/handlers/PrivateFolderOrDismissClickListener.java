/*
 * Serves taps in two ways, chosen by kind. Kind 0 starts ActivityUpgradePlan from a
 * PrivateFolderActivity with a slide-up animation. Any other kind dismisses the Dialog passed as
 * owner.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import video.master.downloader.R;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.activity.PrivateFolderActivity;

// Click listener shared by two screens; kind selects which one it serves.
public final class PrivateFolderOrDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PrivateFolderActivity privateFolderActivity = (PrivateFolderActivity) owner;
                privateFolderActivity.startActivity(new Intent(privateFolderActivity, ActivityUpgradePlan.class));
                // overridePendingTransition must come right after startActivity so the slide
                // animations apply to that transition.
                privateFolderActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                return;
            }
            default: {
                // For every nonzero kind, owner must be a Dialog or the cast throws
                // ClassCastException.
                Dialog dialog = (Dialog) owner;
                dialog.dismiss();
                return;
            }
        }
    }

    public PrivateFolderOrDismissClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

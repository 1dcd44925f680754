/*
 * Opens the upgrade plan screen from the finished fragment with a slide-up animation.
 */
package app.finished.actions;

import android.content.Intent;
import android.view.View;

import video.master.downloader.R;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.dashboardui.finished.FinishedFragment;

public final class OpenUpgradePlanListener implements View.OnClickListener {
    public final FinishedFragment fragment;

    public OpenUpgradePlanListener(FinishedFragment finishedFragment) {
        this.fragment = finishedFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), ActivityUpgradePlan.class));
        // Called right after startActivity so that this slide pair replaces the default animation
        // for that transition.
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
}

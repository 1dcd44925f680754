package clicks;

import android.content.Intent;
import android.view.View;

import video.master.downloader.R;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.dashboardui.progress.ProgressFragment;

/**
 * The "PRO" label of the progress page: opens the upgrade plan, as the finished page's label does.
 */
public final class ProClickListener implements View.OnClickListener {
    public final ProgressFragment fragment;

    public ProClickListener(ProgressFragment progressFragment) {
        this.fragment = progressFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), ActivityUpgradePlan.class));
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
}

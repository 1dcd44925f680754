/*
 * Runs one of two click actions chosen by caseId. Case 0 opens the app's own store listing from a
 * SplashNewActivity. Any other value opens ActivityUpgradePlan from a TabFragment with a slide-up
 * animation. The target must match the type its case casts to.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import video.master.downloader.R;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.activity.SplashNewActivity;
import video.master.downloader.dashboardui.tab.TabFragment;

public final class SplashStoreClickListener implements View.OnClickListener {
    // Selects which of the shared click actions this listener runs for its target.
    public final int caseId;
    public final Object target;

    public SplashStoreClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                Context activity = (SplashNewActivity) this.target;
                try {
                    // Opens the store app's listing for this app's own package name, which is
                    // appended after "details?id="; without a store app, the web listing.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="
                            + activity.getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // The fallback uses the same package name, on the https store address, and is
                    // opened with ACTION_VIEW.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=")
                            .append(activity.getApplicationContext().getPackageName()).toString())));
                }
                return;
            }
            default: {
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // is not attached to an activity.
                Fragment fragment = (TabFragment) this.target;
                fragment.startActivity(new Intent(fragment.requireContext(), ActivityUpgradePlan.class));
                // overridePendingTransition is called right after startActivity, so the slide-up
                // animations apply to this launch.
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                return;
            }
        }
    }
}

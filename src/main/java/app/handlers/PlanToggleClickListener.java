/*
 * Switches the upgrade screen from the first plan to the second when tapped. It clears
 * firstPlanSelected, shows the second plan's description and swaps the plan backgrounds so the
 * second looks selected. It mirrors kind 0 of FirstPlanOrHowToClickListener, and the shared flag
 * keeps the two listeners in step.
 */
package app.handlers;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

import databinding.ActivityUpgradePlanBinding;
import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.R;
import video.master.downloader.activity.ActivityUpgradePlan;

// Selects the second plan and shows its description.
public final class PlanToggleClickListener implements View.OnClickListener {
    public final ActivityUpgradePlan activity;

    @Override
    public final void onClick(View view) {
        // This acts only while the first plan is selected, so another tap on the second plan
        // changes nothing.
        if (activity.firstPlanSelected) {
            activity.firstPlanSelected = false;
            ProductDetails productDetails = activity.secondPlanDetails;
            ActivityUpgradePlanBinding textBinding = activity.binding;
            if (textBinding != null) {
                textBinding.descriptionText.setText(productDetails != null ? productDetails.getDescription() : null);
                ActivityUpgradePlanBinding firstBinding = activity.binding;
                if (firstBinding != null) {
                    firstBinding.firstPlanLayout.setBackgroundResource(R.drawable.bg_all_corner_round_radius_10_dp_un_select);
                    ActivityUpgradePlanBinding secondBinding = activity.binding;
                    if (secondBinding != null) {
                        secondBinding.secondPlanLayout.setBackgroundResource(R.drawable.bg_all_corner_round_radius_10_dp_select);
                        return;
                    } else {
                        // A null binding at any of the three reads throws an
                        // uninitialized-property error naming binding.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public PlanToggleClickListener(ActivityUpgradePlan activityUpgradePlan) {
        activity = activityUpgradePlan;
    }
}

/*
 * Wraps the activity_upgrade_plan tree: a close icon, two plan rows each with a name and a price,
 * a description, a purchased label, a progress bar, a buy button and policy text. All twelve
 * children are found by findViewById in the constructor, with no check that they exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import video.master.downloader.R;

/** View binding of layout activity_upgrade_plan (ActivityUpgradePlan). */
public final class ActivityUpgradePlanBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final LinearLayout firstPlanLayout;
    public final TextView tvFirstPlanName;
    public final TextView tvFirstPlanPrice;
    public final LinearLayout secondPlanLayout;
    public final TextView tvSecondPlanName;
    public final TextView tvSecondPlanPrice;
    public final TextView descriptionText;
    public final TextView tvPurchased;
    public final ProgressBar progressBar;
    public final TextView buyButton;
    public final TextView tvPolicy;

    /**
     * A missing id gives a null field, so the failure surfaces at the first use of that field
     * rather than here.
     */
    private ActivityUpgradePlanBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivClose = rootView.findViewById(R.id.ivClose);
        this.firstPlanLayout = rootView.findViewById(R.id.firstPlanLayout);
        this.tvFirstPlanName = rootView.findViewById(R.id.tvFirstPlanName);
        this.tvFirstPlanPrice = rootView.findViewById(R.id.tvFirstPlanPrice);
        this.secondPlanLayout = rootView.findViewById(R.id.secondPlanLayout);
        this.tvSecondPlanName = rootView.findViewById(R.id.tvSecondPlanName);
        this.tvSecondPlanPrice = rootView.findViewById(R.id.tvSecondPlanPrice);
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
        this.tvPurchased = rootView.findViewById(R.id.tvPurchased);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.buyButton = rootView.findViewById(R.id.buyButton);
        this.tvPolicy = rootView.findViewById(R.id.tvPolicy);
    }

    /**
     * Returns the same root passed to bind, typed as LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUpgradePlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it is used for layout params during inflation even with attachToParent
     * false. Attaching afterwards requires parent to be non-null.
     */
    public static ActivityUpgradePlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_upgrade_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUpgradePlanBinding bind(View root) {
        // This is the only way to build an instance; root must be a LinearLayout or the cast
        // throws ClassCastException.
        return new ActivityUpgradePlanBinding((LinearLayout) root);
    }
}

/*
 * Dispatches a click by type code. Type 0 starts a purchase on the upgrade screen for whichever
 * plan is selected. Any other type makes the tab fragment show a restriction dialog with its
 * policy text.
 */
package app.handlers;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.R;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.dashboardui.tab.TabFragment;

public final class UpgradeClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public UpgradeClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActivityUpgradePlan activityUpgradePlan = (ActivityUpgradePlan) this.target;
                // checkNotNullParameter throws NullPointerException naming this$0 when the target
                // is null.
                Intrinsics.checkNotNullParameter(activityUpgradePlan, "this$0");
                // firstPlanSelected picks between the two cached ProductDetails. A plan whose
                // details are still null starts no purchase, yet purchaseClicked is set to true
                // either way.
                if (activityUpgradePlan.firstPlanSelected) {
                    ProductDetails productDetails = activityUpgradePlan.firstPlanDetails;
                    if (productDetails != null) {
                        activityUpgradePlan.startPurchase(productDetails);
                    }
                } else {
                    ProductDetails productDetails2 = activityUpgradePlan.secondPlanDetails;
                    if (productDetails2 != null) {
                        activityUpgradePlan.startPurchase(productDetails2);
                    }
                }
                activityUpgradePlan.purchaseClicked = true;
                return;
            default:
                TabFragment tabFragment = (TabFragment) this.target;
                Intrinsics.checkNotNullParameter(tabFragment, "this$0");
                // The message text is read from a string resource before the dialog is shown.
                String string = tabFragment.getString(R.string.youtube_policy);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.youtube_policy)");
                tabFragment.showRestrictionDialog(string);
                return;
        }
    }
}

/*
 * Receives the billing library's purchase results for the upgrade screen and acts on the response
 * code. OK with a list passes each purchase to handlePurchase. USER_CANCELED stops the loading
 * state and may show a cancel dialog. ITEM_ALREADY_OWNED queries the owned in-app purchases and
 * hands the answer to onQueryPurchasesResponse. Any other code may show an error dialog with the
 * billing debug message. Both dialog paths clear showErrorDialog, so later results of those kinds
 * show no dialog while the flag stays false.
 */
package app.handlers;

import android.app.Dialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.R;
import video.master.downloader.activity.ActivityUpgradePlan;

// Handles purchase results on the upgrade screen.
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final ActivityUpgradePlan activity;

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        ActivityUpgradePlan activityUpgradePlan = this.activity;
        int flag = ActivityUpgradePlan.defaultFlag;
        Intrinsics.checkNotNullParameter(activityUpgradePlan, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 is OK. A code of 0 with a null list fails this test; it also fails the checks for
        // 1 and 7, so it reaches the last branch, which may show the error dialog.
        if (billingResult.getResponseCode() == 0 && list != null) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                activityUpgradePlan.handlePurchase((Purchase) list.get(index));
            }
        } else if (billingResult.getResponseCode() == 1) {
            // Cancelled by the user
            activityUpgradePlan.getUpgradeViewModel().setLoading(false);
            // When the flag is false, a cancel ends with loading stopped and no dialog.
            if (!activityUpgradePlan.showErrorDialog) {
                return;
            }
            AlertDialog.Builder cancelDialog = new AlertDialog.Builder(activityUpgradePlan, R.style.AppCompatAlertDialogStyle);
            cancelDialog.setTitle("OOPs!");
            cancelDialog.setMessage("Your Transaction is Failed or Cancelled. Try Again Later");
            cancelDialog.setPositiveButton("OK", null);
            activityUpgradePlan.alertDialog = cancelDialog.create();
            // canShowDialog controls showing. When it returns false, the dialog is built and
            // stored but not shown, and the flag is still cleared below.
            if (activityUpgradePlan.canShowDialog()) {
                Dialog dialog = activityUpgradePlan.alertDialog;
                // A null or already showing dialog clears the flag and returns early, so an open
                // dialog is never shown a second time.
                if (dialog == null || dialog.isShowing()) {
                    activityUpgradePlan.showErrorDialog = false;
                    return;
                } else {
                    Dialog shownDialog = activityUpgradePlan.alertDialog;
                    if (shownDialog != null) {
                        shownDialog.show();
                    }
                }
            }
            activityUpgradePlan.showErrorDialog = false;
        } else if (billingResult.getResponseCode() == 7) {
            // Item already owned: look up the existing purchases
            QueryPurchasesParams build = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
            Intrinsics.checkNotNullExpressionValue(build, "newBuilder()\n           …                 .build()");
            // billingClient must already be set when this result arrives, or checkNotNull throws
            // NullPointerException.
            BillingClient billingClient = activityUpgradePlan.billingClient;
            Intrinsics.checkNotNull(billingClient);
            billingClient.queryPurchasesAsync(build, activityUpgradePlan::onQueryPurchasesResponse);
        } else if (activityUpgradePlan.showErrorDialog) {
            AlertDialog.Builder errorDialog = new AlertDialog.Builder(activityUpgradePlan, R.style.AppCompatAlertDialogStyle);
            errorDialog.setTitle("OOPs!");
            // Example: a debug message "Service unavailable" is shown as "Service unavailable.
            // Please Contact Support for this issue."
            errorDialog.setMessage(billingResult.getDebugMessage() + ". Please Contact Support for this issue.");
            // On this path, loading stops only when OK is pressed. The cancel path instead stops
            // loading before it builds its dialog.
            errorDialog.setPositiveButton("OK", (dialog, which) -> activityUpgradePlan.getUpgradeViewModel().setLoading(false));
            activityUpgradePlan.alertDialog = errorDialog.create();
            if (activityUpgradePlan.canShowDialog()) {
                Dialog dialog = activityUpgradePlan.alertDialog;
                if (dialog == null || dialog.isShowing()) {
                    activityUpgradePlan.showErrorDialog = false;
                    return;
                } else {
                    Dialog shownDialog = activityUpgradePlan.alertDialog;
                    if (shownDialog != null) {
                        shownDialog.show();
                    }
                }
            }
            activityUpgradePlan.showErrorDialog = false;
        }
    }

    public PurchaseUpdateListener(ActivityUpgradePlan activity) {
        this.activity = activity;
    }
}

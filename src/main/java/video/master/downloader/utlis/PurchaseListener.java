/*
 * Billing purchase-update listener that only checks that the result is non-null. Neither the
 * result code nor the purchase list, which may be null, is read.
 */
package video.master.downloader.utlis;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseListener implements PurchasesUpdatedListener {

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult p0, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }
}

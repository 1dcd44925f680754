/*
 * After the billing client connects, requests the product details for the single in-app product
 * config.removeAdsId and routes the asynchronous reply to the shared ProductDetailsListener.
 * Nothing happens on disconnect and there is no reconnect, so a dropped connection leaves no
 * query.
 */
package app.core;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import java.util.Arrays;

import billing.ProductDetailsListener;

import java.util.List;

import video.master.downloader.utlis.AppConfigNew;

public final class NewBillingSetupListener implements BillingClientStateListener {
    public final AppConfigNew config;

    @Override
    public final void onBillingServiceDisconnected() {
    }

    public NewBillingSetupListener(AppConfigNew appConfigNew) {
        this.config = appConfigNew;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is BillingResponseCode.OK; for any other code the callback returns without querying.
        if (billingResult.getResponseCode() == 0) {
            List<QueryProductDetailsParams.Product> products = Arrays.asList(new QueryProductDetailsParams.Product[]{QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(this.config.removeAdsId).setProductType("inapp").build()});
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            // The client is taken from config when the callback fires; if it is null, the query is
            // skipped.
            BillingClient billingClient = this.config.billingClient;
            if (billingClient != null) {
                // Results go to ProductDetailsListener.
                billingClient.queryProductDetailsAsync(params, ProductDetailsListener.INSTANCE);
            }
        }
    }
}

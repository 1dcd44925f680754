/*
 * Once the billing client connects, queries the store for the product details of the one in-app
 * product whose id is config.removeAdsId, on the BillingClient that AppConfigNew holds. The answer
 * arrives asynchronously at ProductDetailsListener. A failed setup or a later disconnect starts no
 * query and no retry.
 */
package app.core;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import java.util.Arrays;

import java.util.List;

import billing.ProductDetailsListener;
import video.master.downloader.utlis.AppConfigNew;

public final class BillingSetupListener implements BillingClientStateListener {
    public final AppConfigNew config;

    @Override
    public final void onBillingServiceDisconnected() {
    }

    public BillingSetupListener(AppConfigNew appConfig) {
        this.config = appConfig;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // A response code of 0 is BillingResponseCode.OK; any other code ends the callback with
        // nothing queried.
        if (billingResult.getResponseCode() == 0) {
            List<QueryProductDetailsParams.Product> products = Arrays.asList(new QueryProductDetailsParams.Product[]{QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(this.config.removeAdsId).setProductType("inapp").build()});
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            BillingClient billingClient = this.config.billingClient;
            // The client is read from config at callback time, so a null client skips the query.
            if (billingClient != null) {
                billingClient.queryProductDetailsAsync(params, ProductDetailsListener.INSTANCE);
            }
        }
    }
}

/*
 * Stand-in for Google Play Billing, which the registry does not serve: only the members the app calls. The store
 * knows no products and records no purchase, so every user is unpaid, until a test calls addProduct and
 * approveNextPurchase (as a store console and a paying user would).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BillingClient {
    private static final Map<String, ProductDetails> CATALOG = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final List<Purchase> PURCHASES = Collections.synchronizedList(new ArrayList<>());
    /**
     * Unlike Play, where purchases belong to the signed-in account and outlive the app, this
     * catalog, the purchase list and the approval flag are static, so every client in the process
     * shares them and they are lost when the process ends.
     */
    private static boolean approveNext;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** A test's call: the store sells this product. */
    public static void addProduct(String productId, String title, String description, String formattedPrice) {
        CATALOG.put(productId, new ProductDetails(productId, title, description, formattedPrice));
    }

    /** A test's call: the next billing flow is paid. */
    public static void approveNextPurchase() {
        approveNext = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // The connection is ready at once and setup always reports OK;
        // onBillingServiceDisconnected is never called, whereas on Play setup can fail or the
        // service can drop.
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProducts()) {
            if (CATALOG.containsKey(product.getProductId())) details.add(CATALOG.get(product.getProductId()));
        }
        post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Play shows no purchase sheet here: the flow is cancelled unless approveNextPurchase was
        // called, and either way the call returns OK.
        if (!approveNext) {
            post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Payment cancelled"), null));
        } else {
            approveNext = false;
            List<String> products = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams item : params.getProductDetailsParamsList()) {
                products.add(item.getProductDetails().getProductId());
            }
            Purchase purchase = new Purchase(UUID.randomUUID().toString(), products);
            PURCHASES.add(purchase);
            List<Purchase> bought = new ArrayList<>();
            bought.add(purchase);
            post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), bought));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // The product type in the params is ignored, so this returns every recorded purchase.
        List<Purchase> owned = new ArrayList<>(PURCHASES);
        post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        synchronized (PURCHASES) {
            for (Purchase purchase : PURCHASES) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) purchase.acknowledge();
            }
        }
        post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }
}

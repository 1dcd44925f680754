/*
 * Stand-in for Google Play Billing, which the registry does not serve: only the members the app calls. The store
 * knows no products and records no purchase, so every user is unpaid, until a test calls addProduct and
 * approveNextPurchase (as a store console and a paying user would).
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}

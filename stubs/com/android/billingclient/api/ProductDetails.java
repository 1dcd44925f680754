/*
 * Stand-in for Google Play Billing, which the registry does not serve: only the members the app calls. It
 * connects, knows no products and records no purchase: every user is unpaid.
 */
package com.android.billingclient.api;

public final class ProductDetails {
    private ProductDetails() {
    }
}

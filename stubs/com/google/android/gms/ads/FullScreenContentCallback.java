/*
 * Stand-in for Google Mobile Ads (AdMob), which the registry does not serve: only the members the app calls.
 * Ads "load" at once, "show" as a plain placeholder and are dismissed, so the app's flow goes on; while a test sets
 * StandIn.failLoads, every request fails with "no fill".
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

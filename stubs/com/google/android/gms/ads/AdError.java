/*
 * Stand-in for Google Mobile Ads (AdMob), which the registry does not serve: only the members the app calls.
 * Ads "load" at once, "show" as a plain placeholder and are dismissed, so the app's flow goes on; while a test sets
 * StandIn.failLoads, every request fails with "no fill".
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}

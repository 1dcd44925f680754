/*
 * Stand-in for Facebook's Audience Network SDK, which the registry does not serve: only the member the app
 * calls. It starts nothing; the app's ads come through the AdMob stand-in.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}

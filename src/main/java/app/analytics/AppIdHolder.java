/*
 * Pairs a settings object with an app id, and ShakeDetector reads both when acting as its
 * listener.
 */
package app.analytics;

import com.facebook.internal.v_2;

public final class AppIdHolder implements ShakeDetector.ShakeListener {
    public final v_2 settings;
    public final String appId;

    public AppIdHolder(v_2 settings, String appId) {
        this.settings = settings;
        this.appId = appId;
    }
}

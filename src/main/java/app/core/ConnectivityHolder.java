package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Watches the device's default network and tells a NetworkChangeListener when it switches to
 * Wi-Fi or mobile data or is lost (through NetworkStateCallback).
 */
public final class ConnectivityHolder {
    public final ConnectivityManager connectivityManager;
    private NetworkStateCallback callback;

    public ConnectivityHolder(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Starts reporting to listener, replacing any earlier listener. */
    public void register(NetworkChangeListener listener) {
        unregister();
        callback = new NetworkStateCallback(this, listener);
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    public void unregister() {
        if (callback != null) {
            connectivityManager.unregisterNetworkCallback(callback);
            callback = null;
        }
    }
}

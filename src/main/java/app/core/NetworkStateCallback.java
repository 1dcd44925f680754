/*
 * Turns ConnectivityManager network events into NetworkType notifications for one listener. The
 * ConnectivityManager comes from the ConnectivityHolder and is used to look up the capabilities of
 * each network as it becomes available.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityHolder holder;
    public final NetworkChangeListener listener;

    public NetworkStateCallback(ConnectivityHolder connectivityHolder, NetworkChangeListener networkChangeListener) {
        this.holder = connectivityHolder;
        this.listener = networkChangeListener;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        // Capabilities can be null for a network that is already gone, and in that case no
        // notification is sent.
        NetworkCapabilities networkCapabilities = this.holder.connectivityManager.getNetworkCapabilities(network);
        if (networkCapabilities != null) {
            // Wi-Fi wins when a network has both.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                this.listener.onNetworkChanged(NetworkType.WIFI);
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                this.listener.onNetworkChanged(NetworkType.MOBILE);
            }
        }
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        // NONE is reported for any lost network, without checking whether another network is still
        // up.
        this.listener.onNetworkChanged(NetworkType.NONE);
    }
}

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
        NetworkType networkType;
        super.onAvailable(network);
        NetworkCapabilities networkCapabilities = this.holder.connectivityManager.getNetworkCapabilities(network);
        // Null capabilities, or a transport other than Wi-Fi or cellular, report nothing.
        if (networkCapabilities != null) {
            // Transport 1 is TRANSPORT_WIFI and 0 is TRANSPORT_CELLULAR. Wi-Fi wins when a network
            // has both.
            if (networkCapabilities.hasTransport(1)) {
                this.listener.onNetworkChanged(NetworkType.WIFI);
            } else if (networkCapabilities.hasTransport(0)) {
                NetworkChangeListener networkChangeListener = this.listener;
                networkType = NetworkType.MOBILE;
                networkChangeListener.onNetworkChanged(networkType);
            }
        }
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        // Any lost network reports NONE, even if another network is still connected.
        this.listener.onNetworkChanged(NetworkType.NONE);
    }
}

/*
 * Receives each connection change that NetworkStateCallback reports, as a NetworkType.
 */
package app.core;

public interface NetworkChangeListener {
    void onNetworkChanged(NetworkType networkType);
}

/*
 * Reports a connectivity state that i_2.a computes from the system ConnectivityManager. It is
 * computed on demand through a, and again from a network callback whenever a network's
 * capabilities change or a network is lost.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.network.f_2
import app.network.i_2
import app.executor.a_2

class ConnectivityMonitor(
    context: Context,
    dispatcher: a_2
) : f_2(context, dispatcher) {
    val connectivityManager = b.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Both overrides recompute the whole state from the manager instead of using the event's
     * arguments, so they pass c the same kind of value that a returns.
     */
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            c3.k_2.a()
            networkCapabilities.toString()
            c(i_2.a(connectivityManager))
        }
        override fun onLost(network: Network) {
            c3.k_2.a()
            c(i_2.a(connectivityManager))
        }
    }

    override fun a(): Any = i_2.a(connectivityManager)

    override fun d() {
        // IllegalArgumentException and SecurityException are caught here and in e, so a failure in
        // either call does not reach the caller.
        try {
            c3.k_2.a()
            m3.m_2.a(connectivityManager, callback)
        } catch (e: IllegalArgumentException) {
            c3.k_2.a()
        } catch (e: SecurityException) {
            c3.k_2.a()
        }
    }

    override fun e() {
        try {
            c3.k_2.a()
            m3.k_2.c(connectivityManager, callback)
        } catch (e: IllegalArgumentException) {
            c3.k_2.a()
        } catch (e: SecurityException) {
            c3.k_2.a()
        }
    }
}

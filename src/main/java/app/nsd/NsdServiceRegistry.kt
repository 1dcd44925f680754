package app.nsd

import android.content.Context
import android.net.nsd.NsdManager
import com.facebook.internal.x0_2
import com.facebook.internal.z_2
import java.util.HashMap
import t4.f0_2

object NsdServiceRegistry {
    private val registrationListeners = HashMap<String, NsdManager.RegistrationListener>()

    /**
     * Unregisters an NSD service associated with the given servicePathKey, if any.
     */
    fun unregisterNsdService(servicePathKey: String) {
        // No listener for the key means nothing was registered under it, so the call does nothing.
        val registrationListener = registrationListeners[servicePathKey]
        if (registrationListener != null) {
            val nsdManager =
                f0_2.a().getSystemService(Context.NSD_SERVICE) as NsdManager
            try {
                nsdManager.unregisterService(registrationListener)
            } catch (e: IllegalArgumentException) {
                // Listener was not registered
            }
            // Removed even when unregisterService threw, so a key whose listener the platform no
            // longer knows about never stays in the map.
            registrationListeners.remove(servicePathKey)
        }
    }

    /**
     * Whether the fetched app settings contain the Enabled option.
     */
    val isEnabled: Boolean
        get() {
            val data =
                z_2.b(f0_2.b())
            // Missing settings or a missing option set yields false instead of throwing.
            return data?.e?.contains(x0_2.Enabled) == true
        }
}

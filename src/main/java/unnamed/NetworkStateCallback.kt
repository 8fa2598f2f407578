/*
 * Forwards connectivity callbacks to the monitor: an available network is reported as true and a
 * lost one as false.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        monitor.updateState(network, true)
    }

    override fun onLost(network: Network) {
        monitor.updateState(network, false)
    }
}

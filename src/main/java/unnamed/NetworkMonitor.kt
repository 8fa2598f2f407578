/*
 * Watches connectivity for networks that offer internet access and records in a shared
 * NetworkState whether any such network is usable. Registration happens in the constructor, so the
 * monitor is live once built and stays registered until shutdown unregisters the callback.
 * updateState rescans every network, trusting the passed connected flag for the network it names,
 * while isRunning answers the same question on demand from current capabilities alone.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val state: NetworkState
) : ServiceLifecycle {

    /**
     * Must be declared above init so it is already set when init registers it.
     */
    private val networkCallback = NetworkStateCallback(this)

    init {
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // Each constructed monitor registers here, so each one needs a matching shutdown call or
        // the callback stays registered.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun isRunning(): Boolean {
        connectivityManager.allNetworks.forEach { network ->
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                return true
            }
        }
        // 默认没有网络
        return false
    }

    // 网络状态更新函数
    fun updateState(network: Network, connected: Boolean) {
        // 确保使用当前事件发生的网络
        var hasInternet = false

        for (eachNetwork in connectivityManager.allNetworks) {
            val capabilities: Boolean
            // For the named network, the passed flag wins over its queried capabilities; for
            // example, a network reported as disconnected counts as offline even while it is still
            // listed.
            if (eachNetwork == network) {
                capabilities = connected
            } else {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(eachNetwork)
                capabilities = networkCapabilities
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }
            if (capabilities) {
                hasInternet = true
                break
            }
        }

        synchronized(this.state) { // 使用外部类状态对象进行同步
            // 持有者已被回收时释放状态对象
            if (state.ownerRef.get() != null) {
                state.isOnline = hasInternet
            } else {
                state.release()
            }
        }
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}

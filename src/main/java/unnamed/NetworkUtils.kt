package unnamed

import java.net.NetworkInterface

object NetworkUtils {
    /** True while a VPN tunnel interface (tun, ppp, pptp) is up. */
    fun hasVpnConnection(): Boolean = runCatching {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp") || it.name.startsWith("pptp")) }
    }.getOrDefault(false)
}

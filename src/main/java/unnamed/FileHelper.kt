package unnamed

import java.io.File
import java.net.NetworkInterface

object FileHelper {
    @JvmStatic fun getExtension(file: File): String = file.extension
    /** Copies [source] over [target], making its folders. */
    @JvmStatic fun copyFile(source: File, target: File): File = source.copyTo(target, overwrite = true)
    @JvmStatic fun copy(source: File, target: File): File = copyFile(source, target)
}

object NetworkUtils {
    /** True while a VPN tunnel interface (tun, ppp, pptp) is up. */
    @JvmStatic fun hasVpnConnection(): Boolean = runCatching {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp") || it.name.startsWith("pptp")) }
    }.getOrDefault(false)
}

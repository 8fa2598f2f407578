/*
 * Holds two app-wide Boolean shared flows, both built by SharedFlows.create(1, 5).
 */
package unnamed

object ChannelHolder {
    @JvmStatic
    val chatChannel = SharedFlows.create<Boolean>(1, 5)
    @JvmStatic
    val eventChannel = SharedFlows.create<Boolean>(1, 5)
}

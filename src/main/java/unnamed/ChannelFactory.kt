/*
 * Creates a DeferredImpl, constructed with true, and initialises it with no parent job.
 */
package unnamed

object ChannelFactory {
    @JvmStatic
    fun create(): DeferredImpl<Any?> {
        val channel = DeferredImpl<Any?>(true)
        channel.initParentJob(null)
        return channel
    }
}

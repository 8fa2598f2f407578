/*
 * Builds the segment after prev with the given id and prev's channel; a null channel makes the !!
 * throw.
 */
package unnamed

object ChannelSegmentFactory : (Long, ChannelSegment<Any?>) -> ChannelSegment<Any?> {
        override fun invoke(id: Long, prev: ChannelSegment<Any?>): ChannelSegment<Any?> {
            return ChannelSegment(id, prev, prev.channel!!, 0)
        }
}

/*
 * Holds a start and end time as longs; the flags argument is not stored.
 */
package unnamed

class TimeRange(
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    flags: Int
)

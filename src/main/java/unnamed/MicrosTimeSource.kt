/*
 * Scales wall-clock milliseconds by 1000, so 1700 ms becomes 1700000 µs.
 */
package unnamed

/**
 * 时间源（微秒精度）
 */
internal object MicrosTimeSource : TimeSource {
    override fun currentMicros(): Long {
        return System.currentTimeMillis() * 1000
    }
}

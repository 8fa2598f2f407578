/*
 * Wraps an upstream source so each read and close runs inside a Timeout2 window opened by enter
 * and checked by timedOut. An IOException raised after the deadline is replaced by the timeout's
 * exception. A call that succeeds after the deadline still throws it, and other failures are
 * rethrown unchanged.
 */
package unnamed

import java.io.IOException

public class TimeoutSource(
    private val timeout: Timeout2,
    private val source: UpstreamSource,
) : ReadableSource {
    override fun read(sink: Buffer2, byteCount: Long): Long {
        timeout.enter()
        val result = try {
            try {
                source.read(sink, byteCount)
            } catch (e: IOException) {
                throw if (timeout.timedOut()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            // Runs on every failure path, including the replaced exception, so each enter is
            // matched by a timedOut call.
            timeout.timedOut()
            throw e
        }
        if (timeout.timedOut()) throw timeout.newTimeoutException(null)
        return result
    }

    override fun timeout(): BaseTimeout = timeout

    override fun close() {
        timeout.enter()
        try {
            try {
                source.close()
            } catch (e: IOException) {
                throw if (timeout.timedOut()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.timedOut()
            throw e
        }
        if (timeout.timedOut()) throw timeout.newTimeoutException(null)
    }

    override fun toString() = "AsyncTimeout.source($source)"
}

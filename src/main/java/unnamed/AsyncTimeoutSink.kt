/*
 * Wraps a sink so that each write, flush and close runs inside a timeout window: enter comes
 * before the call and exit after it. If exit reports that the deadline passed, the call throws the
 * timeout's exception, wrapping any IOException as the cause. A write is split into chunks of
 * whole segments, up to about 64 KiB each, and each chunk gets its own window.
 */
package unnamed

import java.io.IOException

class AsyncTimeoutSink(
    val timeoutInstance: Timeout2,
    val out: OutputStreamSink
) : Sink {

    override fun K(source: Buffer2, byteCount: Long) {
        checkOffsetAndCount(source.size, 0L, byteCount)

        var remaining = byteCount
        while (remaining > 0L) {
            // Gather whole segments until about 64 KiB or the rest of the write is covered.
            var chunk = 0L
            var s = source.head!!
            // Example: with 8192-byte segments and 100000 bytes left, eight segments sum to 65536
            // and the loop stops, so this chunk is 65536 bytes. With 5000 bytes left, the first
            // segment already covers them, so the chunk is cut to 5000.
            while (chunk < 65536L) {
                chunk += s.limit - s.pos
                if (chunk < remaining) {
                    s = s.next!!
                } else {
                    chunk = remaining
                    break
                }
            }

            timeoutInstance.enter()
            try {
                try {
                    out.K(source, chunk)
                } catch (e: IOException) {
                    throw if (timeoutInstance.exit()) timeoutInstance.newTimeoutException(e) else e
                }
            } catch (e: Throwable) {
                // A failure of any kind still leaves the timeout window before it propagates.
                timeoutInstance.exit()
                throw e
            }
            // A call that succeeded but finished after the deadline is still reported as a
            // timeout.
            if (timeoutInstance.exit()) {
                throw timeoutInstance.newTimeoutException(null)
            }
            remaining -= chunk
        }
    }

    override fun b(): BaseTimeout = timeoutInstance

    override fun close() {
        timeoutInstance.enter()
        try {
            try {
                out.close()
            } catch (e: IOException) {
                throw if (timeoutInstance.exit()) timeoutInstance.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeoutInstance.exit()
            throw e
        }
        if (timeoutInstance.exit()) {
            throw timeoutInstance.newTimeoutException(null)
        }
    }

    override fun flush() {
        timeoutInstance.enter()
        try {
            try {
                out.flush()
            } catch (e: IOException) {
                throw if (timeoutInstance.exit()) timeoutInstance.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeoutInstance.exit()
            throw e
        }
        if (timeoutInstance.exit()) {
            throw timeoutInstance.newTimeoutException(null)
        }
    }

    override fun toString() = "AsyncTimeout.sink($out)"
}

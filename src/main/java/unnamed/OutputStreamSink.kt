/*
 * Adapts an OutputStream to Sink by draining a Buffer's segment chain into the stream; flush,
 * close and timeout pass straight through.
 */
package unnamed

import java.io.OutputStream

class OutputStreamSink(
    val out: OutputStream,
    val timeout: Timeout
) : Sink {

    /**
     * Copies from at most one segment per pass and checks the timeout before each pass. Example:
     * writing 10 bytes over segments holding 6 and 8 bytes writes 6, recycles the first segment,
     * then writes 4 from the second.
     */
    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            source.size -= toCopy

            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() {
        out.flush()
    }

    override fun close() {
        out.close()
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString(): String {
        return "sink($out)"
    }
}

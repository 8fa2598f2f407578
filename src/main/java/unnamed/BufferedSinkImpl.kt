/*
 * Buffers writes in memory and forwards them to an underlying sink in whole segments. Every write
 * method appends to buffer and then calls emitCompleteSegments, which passes on only the bytes
 * that fill complete segments and keeps any partial tail. flush and close push out that remaining
 * tail. close also closes the wrapped sink once, after which the write methods fail their closed
 * check.
 */
package unnamed

import java.io.IOException
import java.nio.ByteBuffer

class BufferedSinkImpl(val sink: Sink) : ByteSink {
    override val buffer: Buffer2 = Buffer2()
    /**
     * Set only by close, and set even when close throws. It is checked by every write method,
     * emitCompleteSegments and flush, but not by timeout.
     */
    var closed = false

    @Throws(IOException::class)
    override fun transferFrom(source: ReadableSource): Long {
        var totalBytesRead = 0L
        while (true) {
            // Reads up to 8192 bytes per pass straight into buffer and emits complete segments
            // after each pass, so a long source does not pile up in memory. The loop ends only
            // when read returns -1, and the running total of bytes read is returned.
            val readCount = source.read(buffer, 8192L)
            if (readCount == -1L) break
            totalBytesRead += readCount
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    @Throws(IOException::class)
    override fun write2(source: Buffer2, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write2(source, byteCount)
        emitCompleteSegments()
    }

    @Throws(IOException::class)
    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result = buffer.write(source)
        emitCompleteSegments()
        return result
    }

    @Throws(IOException::class)
    override fun write(source: ByteArray): ByteSink {
        check(!closed) { "closed" }
        buffer.writeBytes(source, source.size)
        emitCompleteSegments()
        return this
    }

    @Throws(IOException::class)
    override fun writeBytes(source: ByteArray, byteCount: Int): ByteSink {
        check(!closed) { "closed" }
        buffer.writeBytes(source, byteCount)
        emitCompleteSegments()
        return this
    }

    @Throws(IOException::class)
    override fun writeByte(i: Int): ByteSink {
        check(!closed) { "closed" }
        buffer.writeByte(i)
        emitCompleteSegments()
        return this
    }

    @Throws(IOException::class)
    override fun writeShort(i: Int): ByteSink {
        check(!closed) { "closed" }
        buffer.writeShort(i)
        emitCompleteSegments()
        return this
    }

    @Throws(IOException::class)
    override fun writeInt(i: Int): ByteSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        emitCompleteSegments()
        return this
    }

    @Throws(IOException::class)
    override fun writeDecimal(l: Long): ByteSink {
        check(!closed) { "closed" }
        buffer.writeDecimal(l)
        emitCompleteSegments()
        return this
    }

    @Throws(IOException::class)
    override fun writeHexadecimal(l: Long): ByteSink {
        check(!closed) { "closed" }
        buffer.writeHexadecimal(l)
        emitCompleteSegments()
        return this
    }

    @Throws(IOException::class)
    fun emitCompleteSegments(): ByteSink {
        check(!closed) { "closed" }
        // Only bytes in complete segments are sent. For example, if completeSegmentByteCount
        // reports 8192 of 9000 buffered bytes, 8192 go to sink and 808 wait for a later write,
        // flush or close.
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) {
            sink.write2(buffer, byteCount)
        }
        return this
    }

    @Throws(IOException::class)
    override fun writeUtf8(str: String): ByteSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(str)
        emitCompleteSegments()
        return this
    }

    @Throws(IOException::class)
    override fun writeByteString(byteString: Base64Codec): ByteSink {
        check(!closed) { "closed" }
        buffer.writeByteString(byteString)
        emitCompleteSegments()
        return this
    }

    @Throws(IOException::class)
    override fun flush() {
        check(!closed) { "closed" }
        // Unlike emitCompleteSegments, flush sends the whole buffer, partial tail included, before
        // flushing sink.
        val byteCount = buffer.size
        if (byteCount > 0L) {
            sink.write2(buffer, byteCount)
        }
        sink.flush()
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun close() {
        // A second close does nothing.
        if (closed) return
        val thrownFromWrite = try {
            val byteCount = buffer.size
            if (byteCount <= 0L) null else {
                sink.write2(buffer, byteCount)
                null
            }
        } catch (e: Throwable) {
            e
        }
        // The first failure wins; closing is attempted even after a failed write.
        val thrownFromClose = try {
            sink.close()
            thrownFromWrite
        } catch (e: Throwable) {
            thrownFromWrite ?: e
        }
        // Marked closed before rethrowing, so a close that failed is not attempted again.
        closed = true
        if (thrownFromClose != null) {
            throw thrownFromClose
        }
    }

    override val isOpen: Boolean
        get() = !closed

    override fun toString(): String = "buffer($sink)"
}

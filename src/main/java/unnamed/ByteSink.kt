/*
 * Declares a writable byte destination that is both a Sink and a java.nio WritableByteChannel,
 * whose typed write calls return the sink itself so they can be chained.
 */
package unnamed

import java.io.IOException
import java.nio.channels.WritableByteChannel

interface ByteSink: Sink, WritableByteChannel {
    @Throws(IOException::class)
    fun write(source: ByteArray): ByteSink

    @Throws(IOException::class)
    fun write(source: ByteArray, byteCount: Int): ByteSink

    @Throws(IOException::class)
    fun write(byteString: ByteString): ByteSink

    @Throws(IOException::class)
    fun writeUtf8(string: String): ByteSink


    @Throws(IOException::class)
    fun writeByte(b: Int): ByteSink

    @Throws(IOException::class)
    fun writeShort(s: Int): ByteSink

    @Throws(IOException::class)
    fun writeInt(i: Int): ByteSink


    @Throws(IOException::class)
    fun writeDecimal(v: Long): ByteSink

    @Throws(IOException::class)
    fun writeHexadecimal(value: Long): ByteSink

    /**
     * Returns a Long count instead of the sink, so this call ends a chain.
     */
    @Throws(IOException::class)
    fun writeAll(source: Source): Long


    val buffer: Buffer2

    /**
     * Declares IOException, so callers must handle failure when pushing data onward.
     */
    @Throws(IOException::class)
    override fun flush()
}

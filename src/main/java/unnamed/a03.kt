/*
 * Interface that is both Closeable and Flushable, adding K, which takes a source and a byte count,
 * and b.
 */
package unnamed

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface a03 : Closeable, Flushable
{
    @Throws(IOException::class)
    fun K(source: oq, byteCount: Long): Unit
    fun b(): i93
    @Throws(IOException::class)
    override fun flush()
    @Throws(IOException::class)
    override fun close()

}

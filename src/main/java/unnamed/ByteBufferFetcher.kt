/*
 * Copies the buffer's bytes into an oq when a() runs and returns them wrapped in a g13 and an h13
 * marked hb0.MEMORY. The cache directory is passed as a lambda. The nested factory pairs each
 * buffer with its options.
 */
package unnamed

import java.nio.ByteBuffer

internal class ByteBufferFetcher(
    private val buffer: ByteBuffer,
    private val options: c92,
) : bo0 {

    override suspend fun a(): sn0 {
        val source = oq().apply {
            try {
                write(this@ByteBufferFetcher.buffer)
            } finally {
                // This runs even if write throws, so the buffer's position always ends at 0.
                this@ByteBufferFetcher.buffer.position(0)
            }
        }
        val context = options.a
        return h13(
            g13(
                source,
                { context.cacheDir },
                null,
            ),
            null,
            hb0.MEMORY,
        )
    }

    class ByteBufferFetcherFactory : bo0.a<ByteBuffer> {

        override fun a(data: ByteBuffer, options: c92,): bo0 {
            return ByteBufferFetcher(data, options)
        }
    }
}

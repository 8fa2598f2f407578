package unnamed

import java.io.EOFException

// Sink that discards everything written to it.
class SkipSink : Sink {
    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // Consumes the bytes from source, and throws EOFException if it holds fewer than
        // byteCount.
        source.skip(byteCount)
    }

    override fun flush() {}

    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    override fun close() {}
}

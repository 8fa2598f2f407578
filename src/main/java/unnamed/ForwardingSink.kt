/*
 * Passes writes, flushes and closes straight to delegate, so subclasses override only what they
 * change. timeout and toString are final; toString names the subclass and the delegate.
 */
package unnamed

import java.io.IOException

abstract class ForwardingSink(@JvmField val delegate: Sink) : Sink {
  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    delegate.write(source, byteCount)
  }

  @Throws(IOException::class)
  override fun flush() {
    delegate.flush()
  }

  final override fun timeout() = delegate.timeout()

  @Throws(IOException::class)
  override fun close() {
    delegate.close()
  }

  final override fun toString() = "${javaClass.simpleName}($delegate)"
}

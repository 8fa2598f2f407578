/*
 * Image decoder that accepts a source only when its first bytes match ImageFormatSignatures.gif87a
 * or gif89a. The factory checks this before creating a decoder. Decoding runs DecodeTask with the
 * argument 1 inside runInterruptible, so blocking decode work is interrupted if the coroutine is
 * cancelled.
 */
package unnamed

class ProbeSource(
    val source: DecodeSource,
    val options: ImageRequestOptions,
) : RoleLoader {
    override suspend fun decode(): DecodedImage = runInterruptible(DecodeTask(this, 1))

    class Factory : RoleLoader.Factory {
        override fun create(result: CacheKey2, options: ImageRequestOptions): RoleLoader? {
            val source = result.source.bufferedSource()
            if (!source.rangeEquals(0, ImageFormatSignatures.gif87a) && !source.rangeEquals(0, ImageFormatSignatures.gif89a)) {
                return null
            }
            return ProbeSource(result.source, options)
        }

        // All factories compare equal, which matches hashCode's per-class value.
        override fun equals(other: Any?): Boolean = other is Factory

        override fun hashCode(): Int = javaClass.hashCode()
    }
}

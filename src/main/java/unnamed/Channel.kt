package unnamed

/**
 * The default buffer size is read once, when the companion is first loaded.
 */
public interface Channel<E> : SendChannel<E>, ReceiveChannel<E> {

    public companion object ChannelCompanion {
        /**
         * Default buffer capacity of a channel, read via the
         * `kotlinx.coroutines.channels.defaultBuffer` system property.
         */
        @JvmField
        public val BUFFERED: Int =
            systemProp(64L, 1L, 2147483646L, "kotlinx.coroutines.channels.defaultBuffer").toInt()
    }
}

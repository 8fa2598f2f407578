package unnamed

interface BufferableChannel<T> : Flow2<T> {

    /**
     * Applies the given [context], channel [capacity] and [onBufferOverflow] strategy to this flow.
     */
    public fun buffer(
        context: ContextElement = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow2<T>
}

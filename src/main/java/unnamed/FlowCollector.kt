package unnamed

/**
 * Receives flow values; emit may suspend while downstream work finishes.
 */
interface FlowCollector<T> {
    /**
     * Emits a value to the flow.
     */
    suspend fun emit(value: T)
}

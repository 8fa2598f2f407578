/*
 * Collector that discards every emitted value and returns immediately.
 */
package unnamed

object NoOpCollector : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}

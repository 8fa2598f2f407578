package unnamed

/**
 * A stream of values that are emitted into a collector.
 */
public interface Flow2<out T> {

    /**
     * Accepts the given [collector] and emits values into it.
     */
    public suspend fun collect(collector: fr0<T>)
}

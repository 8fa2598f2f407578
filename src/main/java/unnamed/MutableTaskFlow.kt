package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public interface MutableTaskFlow<T> : Flow<T>, FlowCollector<T> {
    /**
     * Emits the [value].
     */
    override suspend fun emit(value: T)

    /**
     * Tries to emit the [value] and returns whether it succeeded.
     */
    public fun offer(value: T): Boolean
}

/*
 * A Flow that collects its source through a TakeCollector given the limit and the downstream
 * collector. Each collect call starts a fresh IntRef counter.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TakeFlow<T>(private val source: Flow<T>, private val limit: Int):Flow<T>{
    override suspend fun collect(collector: FlowCollector<T>) {
        val countCapacity = Ref.IntRef()
        return source.collect(
            TakeCollector(countCapacity, limit, collector)
        )
    }

}

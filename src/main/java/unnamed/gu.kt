/*
 * Abstract flow stage over source d. When b is -3, collect derives a context from the caller's
 * context and a_4; if it is unchanged it calls i at once, and with the same
 * ContinuationInterceptor it runs i in that context through eu.a. Any other case uses
 * super.collect, and e wraps the scope in ms2 for i.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class gu<S, T>(
    capacity: Int,
    onBufferOverflow: pq,
    context: CoroutineContext,
    @JvmField val d: er0<S>,
) : cu<T>(context, capacity, onBufferOverflow) {
    override suspend fun collect(collector: fr0<T>) {
        // -3: the flow can be collected without creating a channel
        if (b == -3) {
            val collectContext = coroutineContext
            val newContext = if (!a_4.fold(false, v50.a)) {
                collectContext + a_4
            } else {
                u50.a(collectContext, a_4, false)
            }

            if (newContext == collectContext) {
                return i(collector)
            }

            // same dispatcher: collect directly in the new context
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Collectors of type ms2 or t62 pass through unchanged; others are wrapped with
                // the current context.
                val contextCollector = if (collector !is ms2<*> && collector !is t62) {
                    gc3(collector, coroutineContext)
                } else {
                    collector
                }
                return eu.a(newContext, contextCollector, u83.b(newContext)) { i(it) }
            }
        }

        super.collect(collector)
    }

    override suspend fun e(scope: pe2<T>) =
        i(ms2(scope))

    abstract suspend fun i(collector: fr0<T>)

    override fun toString(): String = "$d -> ${super.toString()}"
}

/*
 * Runs a completion action after upstream collection. On failure it gets the error, which is then
 * rethrown; on success it gets a null cause.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class OnCompletionFlow(
    val upstream: OnStartFlow,
    val onCompletion: FunctionInvoker3
) : Flow2<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            val exitScope = ThrowingFlowCollector(e)
            ElapsedClock.tryCatchSuspend(exitScope, onCompletion, e)
            throw e
        }
        // upstream finished normally: run the action with a null cause
        val scope = ScopedCollector(collector, coroutineContext)
        try {
            onCompletion.invoke(scope, null)
        } catch (e: Throwable) {
            // The scope is released on both paths, so cleanup also happens when the action throws.
            scope.releaseIntercepted()
            throw e
        }
        scope.releaseIntercepted()
    }
}

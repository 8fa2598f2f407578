/*
 * A base class for main-thread dispatchers. Timeouts are delegated to DefaultDelay.
 * limitedParallelism validates the limit and then returns this same dispatcher, so no real limit
 * is applied.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

abstract class MainDispatcherBase : CoroutineDispatcher(), Delay {

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return DefaultDelay.invokeOnTimeout(timeMillis, block, context)
    }

    final override fun limitedParallelism(limit: Int): CoroutineDispatcher {
        ParallelismCheck.check(limit)
        return this
    }

    abstract fun immediateDispatcher(): DispatchTask

    /**
     * Prints Dispatchers.Main or Dispatchers.Main.immediate when this is the loaded main
     * dispatcher or its immediate variant, and otherwise the class name followed by @ and a hex
     * address. An UnsupportedOperationException means there is no immediate variant.
     */
    override fun toString(): String {
        val main = MainDispatcherLoader.dispatcher
        val tag = when {
            this === main -> "Dispatchers.Main"
            else -> {
                val immediate = try {
                    main.immediateDispatcher()
                } catch (e: UnsupportedOperationException) {
                    null
                }
                if (this === immediate) "Dispatchers.Main.immediate" else null
            }
        }
        return tag ?: javaClass.simpleName + '@' + DebugStrings.hexAddress(this)
    }
}

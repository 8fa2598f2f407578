/*
 * Extends StateSlot with a way to copy the holder and to read its coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineStateHolder<S> : StateSlot<S> {

    fun copy(): CoroutineStateHolder<S>

    fun coroutineContext(): CoroutineContext
}

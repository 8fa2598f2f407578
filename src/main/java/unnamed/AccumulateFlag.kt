/*
 * Folds coroutine context elements into a flag that turns true once any element is a
 * CoroutineStateHolder.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object AccumulateFlag : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(
        result: Boolean,
        element: CoroutineContext.Element,
    ): Boolean {
        return result || element is CoroutineStateHolder
    }
}

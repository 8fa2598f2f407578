/*
 * Adapts any given CoroutineContext into a CoroutineScope, returning it unchanged and showing it
 * in toString.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ContextScope(
    val context: CoroutineContext
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun toString(): String {
        return "CoroutineScope(coroutineContext=$context)"
    }
}

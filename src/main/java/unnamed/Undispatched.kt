/*
 * Runs block on value with the caller's continuation, unintercepted, after updateThreadContext,
 * and restores the old value in finally, so the restore happens once block returns or first
 * suspends, not when it completes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun <T, V> withThreadContext(contextOf: CoroutineContext, value: V, valueOf: Any?, block: suspend V.() -> T): T =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldValue = updateThreadContext(contextOf, valueOf)
        try {
            block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(uCont, contextOf))
        } finally {
            restoreThreadContext(contextOf, oldValue)
        }
    }

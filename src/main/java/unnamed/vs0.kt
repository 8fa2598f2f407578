/*
 * Implements a Flow over two source flows, a and b, and a two-argument suspend function c. collect
 * packs both flows, c and the downstream collector into one block. It then starts that block in a
 * new coroutine tied to the caller's continuation, so collection runs in the caller's context.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class vs0(
    @JvmField val a: Flow<Any?>,
    @JvmField val b: Flow<Any?>,
    @JvmField val c: suspend (Any?, Any?) -> Any?,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flows = arrayOf(a, b)
        val transform = ws0(c, null)
        val block = b10(flows, xs0.a, transform, collector, null)
        // Runs the combining block in its own flow scope, bound to the caller's continuation
        suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
            val coroutine = gr0<Any?>(uCont, uCont.context)
            val result = kh2.b(coroutine, coroutine, block)
            // Passes the suspension marker back so collect suspends with the block; any other
            // result means the block already finished, and collect returns Unit.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }
}

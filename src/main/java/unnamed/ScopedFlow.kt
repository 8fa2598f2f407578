package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ScopedFlow(
    private val block: FlowBlock
) : Flow2 {
    override suspend fun collect(thisRef: FlowCollector) {
        // Runs the block in a child scope bound to the caller's continuation.
        suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
            val flowScope = ScopedFlowCollector(uCont, uCont.context)
            FlowScopes.startUndispatchedOrReturn(flowScope, flowScope, ScopedFlowCollectCoroutine(block, thisRef))
        }
    }
}

/*
 * Stores the suspended state of SharedFlowImpl.collectSuspendImpl. The flow, collector, slot and
 * job are kept across suspensions together with the result and label. On resume it records the
 * result, sets label's sign bit and re-enters collectSuspendImpl. It always returns
 * COROUTINE_SUSPENDED to its caller.
 */
package unnamed

@DebugMetadata(f = "SharedFlow.kt", l = [382, 389, 392], m = "collect\$suspendImpl", c = "kotlinx.coroutines.flow.SharedFlowImpl")
class SharedFlowCollectSuspend<T>(
    @JvmField val owner: SharedFlowImpl<T>,
    completion: Continuation<*>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var sharedFlow: SharedFlowImpl<*>? = null
    @JvmField
    var collector: FlowCollector<*>? = null
    @JvmField
    var slot: SharedFlowSlot? = null
    @JvmField
    var job: Job? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        SharedFlowImpl.collectSuspendImpl(owner, null, this)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}

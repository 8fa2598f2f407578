/*
 * Holds the suspended state of FlowReduce.first, so the result reference, collector and label
 * survive each suspension. Resuming records the result, sets label's sign bit and calls first
 * again.
 */
package unnamed

@DebugMetadata(f = "Reduce.kt", l = [179], m = "first", c = "kotlinx.coroutines.flow.FlowKt__ReduceKt")
class FlowFirstContinuation<T>(completion: Continuation<*>?) : ContinuationImpl(completion) {
    @JvmField
    var resultRef: ObjectRef<*>? = null
    @JvmField
    var collector: FirstValueCollector? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return FlowReduce.first(null, this)
    }
}

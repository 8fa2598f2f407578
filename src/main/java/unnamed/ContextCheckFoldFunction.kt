/*
 * Folds over a coroutine context's elements, counting each element that is identical to the one
 * stored under the same key in the holder's elements, and returning Int.MIN_VALUE for any element
 * that is not. For the job key, it walks the element up through ResumableContinuation parents and
 * throws if it does not reach the stored job.
 */
package unnamed

class ContextCheckFoldFunction(val stateFlow: StateFlowHolder<*>) :
    Function2<Int, ContextElement.Element2, Int?> {

    override fun invoke(count: Int, element: ContextElement.Element2): Int? {
        val key = element.key
        val stateFlowElement = stateFlow.elements[key]
        if (key !== CoroutineJob2.Key.KEY) {
            return if (element !== stateFlowElement)
                Int.MIN_VALUE
            else count + 1
        }
        // FlowCollector job check
        val originJob = stateFlowElement as CoroutineJob2?
        // Walk up through scope coroutines until the collector's job is reached
        var flowJob = element as CoroutineJob2?
        while (flowJob != null && flowJob !== originJob && flowJob is ResumableContinuation<*>) {
            flowJob = flowJob.parent
        }
        if (flowJob !== originJob) {
            error(
                "Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $flowJob, expected child of $originJob.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
        }
        // A null stored job adds nothing to the count, so a context without a job still passes.
        return if (originJob == null) count else count + 1
    }
}

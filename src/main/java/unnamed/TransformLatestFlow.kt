/*
 * Flow operator that, for each upstream value, cancels the transform still running for the
 * previous value and waits for it, then launches one for the new value. create rebuilds the
 * operator with new context, capacity or overflow settings while keeping the same transform and
 * upstream. flowCollect gives TransformLatestCollector one Ref to the current Job, which each emit
 * reads and replaces in turn.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class TransformLatestFlow<T, R>(
    @JvmField val transform: FlowMapLatestCoroutine<T, R>,
    flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<R> =
        TransformLatestFlow(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        d60.c {
            // Made once per collection, so separate collections never cancel each other's jobs.
            val currentJob = Ref.ObjectRef<Job>()
            flow.collect(
                TransformLatestCollector(
                    emitContinuationOwner = currentJob,
                    scope = this,
                    transform = transform,
                    collector = collector
                )
            )
        }
    }

    private class TransformLatestCollector<T, R>(
        private val emitContinuationOwner: Ref.ObjectRef<Job>,
        private val scope: CoroutineScope,
        private val transform: FlowMapLatestCoroutine<T, R>,
        private val collector: FlowCollector<R>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val previousJob = emitContinuationOwner.element
            if (previousJob != null) {
                previousJob.cancel(cx("Child of the scoped flow was cancelled"))
                // Waiting for completion keeps the old and new transforms from emitting to the
                // collector at the same time.
                previousJob.join()
            }

            // UNDISPATCHED runs the transform at once until it first suspends; with values 1 then
            // 2, the job for 1 is cancelled when 2 arrives if it is still active.
            emitContinuationOwner.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                transform(collector, value)
            }
        }
    }
}

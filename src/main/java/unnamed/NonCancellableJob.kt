/*
 * Provides a single Job that always reports itself active, with no parent and no children.
 * Starting it, cancelling it through the public cancel(CancellationException), attaching a child
 * and registering a completion handler are all ignored. Each of these returns false or
 * NonDisposableHandle, and no handler or child is stored. Waiting on the job fails instead of
 * suspending: join throws UnsupportedOperationException and getCancellationException throws
 * IllegalStateException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonDisposableHandle
import kotlinx.coroutines.selects.SelectClause0

/**
 * A [Job] that is always active and cannot be cancelled.
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
object NonCancellableJob : AbstractCoroutineContextElement(Job), Job {
    /**
     * No child is ever recorded, because attachChild keeps nothing.
     */
    public override val children: Sequence<Job>
        get() = emptySequence()

    /**
     * Combining this job with another Job throws NullPointerException. The ERROR level stops new
     * code from compiling against it.
     */
    @Deprecated("Not supported", level = DeprecationLevel.ERROR)
    public override fun plus(other: Job): Job {
        throw NullPointerException()
    }

    /**
     * This job always reports active, never completed and never cancelled. onJoin throws instead of
     * returning a value.
     */
    public override val isActive: Boolean
        get() = true

    public override val isCompleted: Boolean
        get() = false

    public override val isCancelled: Boolean
        get() = false

    public override val onJoin: SelectClause0
        get() = throw NullPointerException()

    /**
     * These hidden overloads exist only for already-compiled callers, and they throw
     * NullPointerException if reached.
     */
    @Deprecated("Hidden for binary compatibility", level = DeprecationLevel.HIDDEN)
    public override fun cancel() {
        throw NullPointerException()
    }

    @Deprecated("Hidden for binary compatibility", level = DeprecationLevel.HIDDEN)
    public override fun cancel(cause: Throwable?): Boolean {
        throw NullPointerException()
    }

    /**
     * In the Job contract, false means this call did not start the job, so nothing is launched.
     */
    public override fun start(): Boolean {
        return false
    }

    public override fun invokeOnCompletion(handler: CompletionHandler): DisposableHandle {
        return NonDisposableHandle
    }

    /**
     * onCancelling and invokeImmediately are ignored. The job never cancels or completes, so the
     * handler would never have a reason to run.
     */
    public override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionHandler): DisposableHandle {
        return NonDisposableHandle
    }

    public override fun attachChild(child: ChildJob): ChildHandle {
        return NonDisposableHandle
    }

    /**
     * The cancellation request is dropped, so the job stays active.
     */
    public override fun cancel(cause: CancellationException?) {}

    public override fun getCancellationException(): CancellationException {
        throw IllegalStateException("This job is always active")
    }

    public override val parent: Job?
        get() = null

    public override suspend fun join() {
        throw UnsupportedOperationException("This job is always active")
    }

    override fun toString(): String = "NonCancellable"
}

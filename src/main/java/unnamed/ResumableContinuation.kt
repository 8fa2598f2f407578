/*
 * Wraps a delegate continuation as a job that always requires dispatch. Both resume paths unwrap
 * the state first; the cancellable path resumes the delegate's intercepted form, and the safe path
 * calls resumeWith on it directly.
 */
package unnamed

open class ResumableContinuation<T>(
        val delegate: Continuation<T>,
        context: ContextElement
) : CoroutineJob<T>(context, true), CallerFrame  {

    final override val isDispatchRequired: Boolean get() = true
    final override val callerFrame: CallerFrame? get() = delegate as? CallerFrame

    override fun resumeCancellably(state: Any?) {
        resumeCancellableWith(delegate.intercepted(), state.unwrapValue())
    }

    override fun resumeSafely(state: Any?) {
        delegate.resumeWith(state.unwrapValue())
    }
}

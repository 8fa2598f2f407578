package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CoroutineScopes {

    // Creates a scope, adding a job when the context has none
    @JvmStatic
    fun newScope(context: ContextElement): b50 = b50(
        context.run {
            // A job is added so that cancelScope and isScopeActive have something to check.
            if (get(CoroutineJob.Key) == null) {
                this + mf1.a()
            } else {
                this
            }
        }
    )

    // Cancels the scope's job
    @JvmStatic
    fun cancelScope(scope: c60) {
        val job = scope.coroutineContext[CoroutineJob.Key]
        if (job != null) {
            job.cancel(null)
        } else {
            // Without a job there is nothing to cancel, so this fails instead.
            throwIllegalState(scope, "Scope cannot be cancelled because it does not have a job: ")
        }
    }

    // Runs the suspend block in a child scope of the caller
    @JvmStatic
    suspend fun <R> runScoped(block: suspend c60.() -> R): R =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val childScope = ResumableContinuation<R>(continuation, continuation.context)
            // The block runs with the child scope as its receiver. The caller resumes when that
            // block completes.
            FlowScopes.startInScope(childScope, childScope, block)
        }

    @JvmStatic
    fun isScopeActive(scope: c60): Boolean {
        val job = scope.coroutineContext[CoroutineJob.Key]
        // A scope without a job always counts as active.
        return job?.isActive ?: true
    }
}

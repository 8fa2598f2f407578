/*
 * Calls throwOnFailure on each resumed result, then returns that same result as the step's
 * outcome.
 */
package unnamed

import kotlin.coroutines.Continuation

class PassthroughContinuation(completion: Continuation<Any?>?) : RestrictedSuspendContinuationImpl(completion) {
    override fun invokeSuspend(result: Any): Any {
        result.throwOnFailure()
        return result
    }
}

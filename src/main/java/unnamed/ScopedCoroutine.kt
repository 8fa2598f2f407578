/*
 * Wraps a suspend block as a coroutine whose body runs only once onStart is called. This object
 * serves as both the receiver scope and the completion.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(InternalCoroutinesApi::class)
class ScopedCoroutine<T>(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
) : BaseDeferredCoroutine<T>(context, false) {

    private val continuation = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        try {
            // Resumes the body with Unit through the context's dispatcher, honouring cancellation.
            continuation.intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (throwable: Throwable) {
            // A failed start completes this coroutine with the error before rethrowing
            resumeWith(Result.failure(throwable))
            throw throwable
        }
    }
}

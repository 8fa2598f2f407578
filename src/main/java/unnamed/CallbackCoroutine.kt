/*
 * Runs a coroutine whose context carries a handler that prints uncaught failures, and lets callers
 * queue one-shot callbacks for failure, cancellation and success. Each list is drained by polling
 * its current size, so a listener runs at most once, and one added during a drain is left in the
 * list. finalListeners fire on either outcome, getting null when there is no value.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// Coroutine that logs uncaught failures and notifies registered listeners once each
class CallbackCoroutine<T>(context: CoroutineContext)
    : AbstractCoroutine<T>(context + ExceptionLogger(CoroutineExceptionHandler), true, true) {

    val errorListeners = LinkedList<((throwable: Throwable) -> Unit)>()
    val completeListeners = LinkedList<() -> Unit>()
    val successListeners = LinkedList<((value: T) -> Unit)>()
    val finalListeners = LinkedList<((value: T?) -> Unit)>()

    /**
     * Returns true, so the failure counts as handled once it has gone to the context's handler,
     * which is the ExceptionLogger added in the constructor.
     */
    override fun handleJobException(cause: Throwable): Boolean {
        handleCoroutineException(context, cause)
        if (cause !is CancellationException) {
            repeat(errorListeners.size) { errorListeners.pollFirst()?.invoke(cause) }
        }
        return true
    }

    /**
     * Runs on cancellation and on failure only, so completeListeners never hear of a normal
     * finish.
     */
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        repeat(completeListeners.size) { completeListeners.pollFirst()?.invoke() }
        repeat(finalListeners.size) { finalListeners.pollFirst()?.invoke(null) }
    }

    override fun onCompleted(value: T) {
        repeat(successListeners.size) { successListeners.pollFirst()?.invoke(value) }
        repeat(finalListeners.size) { finalListeners.pollFirst()?.invoke(value) }
    }

    /**
     * Registered under CoroutineExceptionHandler's key, so adding it to a context replaces any
     * handler already there.
     */
    class ExceptionLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}

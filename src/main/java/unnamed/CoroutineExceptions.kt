/*
 * Hands an uncaught coroutine exception to each handler in handlers, then to the current thread's
 * uncaught-exception handler. A handler that throws does not stop the loop. Its failure is wrapped
 * with the original added as suppressed, unless it rethrew that same object, and goes straight to
 * the thread handler.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public object CoroutineExceptions {
    public fun handleUncaught(context: CoroutineContext, exception: Throwable) {
        for (handler in handlers) {
            try {
                handler.handleException(context, exception)
            } catch (t: Throwable) {
                // Use cause if handler itself threw an exception
                val cause = if (exception === t) exception else RuntimeException(
                    "Exception while trying to handle coroutine exception",
                    t
                ).apply { addSuppressed(exception) }
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(thread, cause)
            }
        }
        try {
            // A failure while attaching the context as a suppressed diagnostic is swallowed, so
            // the delivery below still runs.
            exception.addSuppressed(DiagnosticException(context))
        } catch (t: Throwable) {
        }
        val thread = Thread.currentThread()
        // Runs after the loop whether or not the handlers threw.
        thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
    }
}

package unnamed

import java.util.concurrent.ScheduledFuture

/**
 * Cancels the scheduled [future] once a cancellation cause arrives.
 */
internal class CancelFutureOnCancel(private val future: ScheduledFuture<*>) : CancelHandler {
    override fun handleCancel(cause: Throwable?) {
        // Only a non-null cause cancels; false lets an already running task finish.
        if (cause != null) future.cancel(false)
    }
    override fun toString(): String = "CancelFutureOnCancel[$future]"
}

/*
 * Counts stream failures and turns them into callbacks on the chat client: an error message on
 * most failures and, at most once, a close.
 */
package unnamed

import com.tellevia.talky.app.TalkyApplication
import com.funnyai.chatplay.R
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSourceListener
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class SseRetryListener(
    private val listener: ChatStreamClient
) : EventSourceListener() {
    private val failureCount = AtomicInteger(0)
    private val pendingEvents = ArrayList<Any>()
    private val retryScheduled = AtomicBoolean(false)

    fun notifyFailure(eventSource: RealEventSource) {
        listener.onError?.invoke(
            0,
            TalkyApplication.instance.getString(R.string.send_fail_please_try_again)
        )
    }

    fun handleFailure(eventSource: RealEventSource) {
        // Trace: failure 1 gives onError, failure 2 resets the count and calls onClosed the first
        // time only, failure 3 starts over at 1; once retryScheduled is set, later second failures
        // produce no callback.
        if (failureCount.incrementAndGet() >= 2) {
            failureCount.set(0)
            if (!retryScheduled.getAndSet(true)) {
                listener.onClosed?.invoke()
            }
        } else {
            listener.onError?.invoke(
                0,
                TalkyApplication.instance.getString(R.string.send_fail_please_try_again)
            )
        }
    }
}

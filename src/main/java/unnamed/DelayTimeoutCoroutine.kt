/*
 * A continuation that is also a Runnable: when run, it cancels itself with a TimeoutCancellation.
 * Its message comes from the context's TimeoutMessageDelay if there is one, otherwise from a fixed
 * text such as "Timed out waiting for 500 ms".
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.milliseconds

internal class DelayTimeoutCoroutine<in U, in T : U>(
    @JvmField public val timeMillis: Long,
    uCont: Continuation<U>
) : ResumableContinuation<T>(uCont, uCont.context), Runnable {
    override fun run() {
        val message = (context.delay as? TimeoutMessageDelay)?.timeoutMessage(timeMillis.milliseconds)
            ?: "Timed out waiting for $timeMillis ms"
        cancelWith(TimeoutCancellation(message, this))
    }

    override fun nameString(): String =
        "${super.nameString()}(timeMillis=$timeMillis)"
}

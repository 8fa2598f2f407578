/*
 * A ScopedCoroutine that settles a race between completion and a suspended caller through an int
 * decision field. The field is read and swapped only through Unsafe at decisionOffset. When the
 * coroutine completes, handleResume checks the field. If it is 0, handleResume swaps it to 2 and
 * returns. If it is 1, it resumes the intercepted continuation with the recovered result. Any
 * other value raises "Already resumed".
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class SafeContinuation<T>(
    continuation: Continuation<T>,
    context: CoroutineContext
) : ScopedCoroutine<T>(continuation, context) {

    // Read and written only through Unsafe at decisionOffset
    @Volatile
    private var `_decision$volatile`: Int = 0

    companion object {
        /**
         * The field name string must match the JVM name of the backing field exactly; otherwise
         * getDeclaredField throws when the class is initialised.
         */
        @JvmField
        val decisionOffset: Long =
            UnsafeAccess.unsafe.objectFieldOffset(
                SafeContinuation::class.java.getDeclaredField("_decision\$volatile"),
            )
    }

    override fun handleCompletion(state: Any?) {
        handleResume(state)
    }

    override fun handleResume(state: Any?) {
        // The swap from 0 fails if another thread changes the field between the read and the swap,
        // so the loop reads the field again and acts on the new value.
        while (true) {
            val unsafe = UnsafeAccess.unsafe
            when (unsafe.getIntVolatile(this, decisionOffset)) {
                0 -> if (unsafe.compareAndSwapInt(
                        this, decisionOffset, 0, 2
                    )
                ) return
                1 -> {
                    // A waiter is present, so the result is dispatched to the wrapped continuation
                    DispatchedResume.resumeCancellable(
                        Interception.intercepted(continuation),
                        CompletionStates.recoverResult(state)
                    )
                    return
                }
                else -> error("Already resumed")
            }
        }
    }
}

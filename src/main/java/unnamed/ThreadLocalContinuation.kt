/*
 * Continuation wrapper that keeps thread context elements right when the wrapped continuation
 * resumes, and whose context always carries ThreadContextKey. A context and old value saved in a
 * thread local are restored before resuming. The delegate's context is then installed around
 * resumeWith and restored afterward, unless an undispatched completion's check says otherwise.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class ThreadLocalContinuation<T>(continuation: Continuation<T>, parentContext: CoroutineContext) :
        ResumableContinuation<T>(
            continuation,
            if (parentContext[ThreadContextKey] == null) parentContext + ThreadContextKey else parentContext
        ) {
        val threadLocal = ThreadLocal<Pair<CoroutineContext, Any?>>()

        @Volatile
        private var threadLocalIsSet = false

        init {
            val interceptor = continuation.context[ContinuationInterceptor]
            // Without a dispatcher interceptor, the current thread context value is
            // saved now so it can be restored at resume.
            if (interceptor !is CoroutineDispatcher) {
                val oldValue = updateThreadContext(parentContext, null)
                restoreThreadContext(parentContext, oldValue)
                storeThreadLocal(parentContext, oldValue)
            }
        }

        fun storeThreadLocal(context: CoroutineContext, oldValue: Any?) {
            threadLocalIsSet = true
            threadLocal.set(context to oldValue)
        }

        fun clearThreadLocalState(): Boolean {
            // Returns false only when state was stored but this thread's slot is already empty,
            // which makes the caller skip its own restore; the slot is cleared either way.
            val stateIsCorrect = threadLocalIsSet && threadLocal.get() == null
            threadLocal.remove()
            return !stateIsCorrect
        }

        override fun resumeSafely(state: Any?) {
            if (threadLocalIsSet) {
                val pair = threadLocal.get()
                if (pair != null) {
                    restoreThreadContext(pair.first, pair.second)
                }
                threadLocal.remove()
            }
            val result = resultFromState(state)

            val context = delegate.context
            // Installs the delegate's context elements on this thread and keeps the previous
            // values for the finally block.
            val oldValue: Any? = updateThreadContext(context, null)
            var undispatchedCompletion: ThreadLocalContinuation<*>?
            undispatchedCompletion =
                if (oldValue !== NO_THREAD_ELEMENTS) updateUndispatchedCompletion(
                    delegate,
                    context,
                    oldValue
                ) else null

            try {
                delegate.resumeWith(result)
            } finally {
                // Restores the previous values when there is no undispatched completion, or when
                // that completion's check returns true.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadLocalState()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        }
    }

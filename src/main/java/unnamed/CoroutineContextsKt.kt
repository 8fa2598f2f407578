/*
 * Builds coroutine contexts and finds the undispatched completion used for thread-local restore.
 * newCoroutineContext merges the scope's context with a given one through mergeContexts, then adds
 * AppConstants.DEFAULT_CONFIG if no interceptor is present. updateUndispatchedCompletion walks
 * caller frames to a ThreadLocalContinuation and hands it the context and old value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

// Combines two contexts. Copyable state elements are copied for a new coroutine,
// or merged with the element of the same key from the appended context.
fun mergeContexts(original: CoroutineContext, appended: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    val needsPreservation: Boolean
    val needsPreservation1 = original.fold<Boolean>(false, AccumulateFlag.Instance) as Boolean
    val needsPreservation2 = appended.fold<Boolean>(false, AccumulateFlag.Instance) as Boolean
    // Each flag is kept separately because the appended one alone later decides whether leftover
    // holders are copied.
    needsPreservation = needsPreservation1 || needsPreservation2
    if (!needsPreservation) {
        // With neither flag set, plain plus applies, so appended elements replace same-key ones
        // from original.
        return original.plus(appended)
    }

    // Starts as all of appended and shrinks as holders in original claim their keys.
    val leftover = Ref.ObjectRef<CoroutineContext>()
    leftover.element = appended

    val folded = original.fold<CoroutineContext>(EmptyCoroutineContext, { result, element ->
        if (element !is CoroutineStateHolder) {
            result.plus(element)
        } else {
            val match = leftover.element.get(element.key)
            if (match == null) {
                // An unmatched holder is copied only for a new coroutine; otherwise the same
                // instance is shared.
                val copy = if (isNewCoroutine) element.copy() else element
                result.plus(copy)
            } else {
                // The matched key is dropped from leftover so the appended element is not added
                // again at the end; the result takes element.getContext() instead of either
                // element.
                leftover.element = leftover.element.minusKey(element.key)
                result.plus(element.getContext())
            }
        }
    })
    if (needsPreservation2) {
        leftover.element = leftover.element.fold<CoroutineContext>(EmptyCoroutineContext, { result, element ->
            val copied = if (element is CoroutineStateHolder) result.plus(element.copy()) else result.plus(element)
            copied
        })
    }
    // Leftover is added last, so its elements win any key clash with the folded part.
    val merged = folded.plus(leftover.element)
    return merged
}

fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    var combined = mergeContexts(this.coroutineContext, context, true)
    val dispatcher = AppConstants.DEFAULT_CONFIG
    // Add the default dispatcher when the context has no interceptor yet.
    if (combined !== dispatcher && combined.get(ContinuationInterceptor.Key) == null) {
        combined = combined.plus(dispatcher)
    }
    return combined
}

fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): ThreadLocalContinuation<*>? {
    var found: ThreadLocalContinuation<*>? = null
    if (continuation !is CoroutineStackFrame || context.get(UndispatchedContextKey) == null) {
        return null
    }
    // Walk up the caller frames looking for the nearest undispatched coroutine.
    var frame: CoroutineStackFrame = continuation
    // The starting frame is never checked itself; the walk ends at a SafeContinuation, at a frame
    // with no caller, or at the first ThreadLocalContinuation.
    while (frame !is SafeContinuation) {
        frame = frame.callerFrame ?: break
        if (frame is ThreadLocalContinuation<*>) {
            found = frame
            break
        }
    }
    found?.storeThreadLocal(context, oldValue)
    return found
}

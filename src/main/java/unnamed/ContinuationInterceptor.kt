/*
 * Context element that can wrap a continuation and later release that wrapper; the Key companion
 * lets it be looked up in a CoroutineContext.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface ContinuationInterceptor : CoroutineContext.Element {

    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>


    public fun <T> interceptContinuation(continuation: Continuation2<T>): Continuation2<T>

    public fun releaseInterceptedContinuation(continuation: Continuation2<*>)
}

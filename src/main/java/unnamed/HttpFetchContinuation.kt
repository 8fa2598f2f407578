/*
 * Holds resumption state for HttpUriFetcher.executeNetworkRequest. On resume it stores the result,
 * sets the label's sign bit, and calls back into that method with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class HttpFetchContinuation(
    val owner: HttpUriFetcher,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.executeNetworkRequest(null, this)
    }
}

/*
 * Keeps the iterator, last result and label of a suspended joinAll call; on resume it stores the
 * result, sets label's top bit and re-enters joinAll with itself.
 */
package unnamed

class JoinAllContinuation2(
    completion: Continuation2<Any?>?
) : InterceptingContinuation(completion) {
    var iterator: Iterator<*>? = null
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = this.label or Integer.MIN_VALUE
        return AwaitKt.joinAll(null, this)
    }
}

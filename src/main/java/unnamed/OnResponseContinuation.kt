/*
 * Saves the resumed value and flags label, then re-enters onResponse on LoginViewModel with a null
 * first argument and this continuation.
 */
package unnamed

class OnResponseContinuation(
    val owner: LoginViewModel,
    completion: InterceptingContinuation
) : InterceptingContinuation(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        this.label = label or Int.MIN_VALUE
        return owner.onResponse(null, this)
    }
}

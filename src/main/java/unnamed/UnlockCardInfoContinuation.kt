/*
 * Continuation state for fetchCard. invokeSuspend stores the resumed result, sets the sign bit of
 * label, and calls fetchCard again with itself.
 */
package unnamed

class UnlockCardInfoContinuation(
    private val owner: GroupRoleViewModel,
    completion: InterceptingContinuation?
) : InterceptingContinuation(completion) {
    var result: Any? = null
    var label: Int = 0
    var tmpOwner: GroupRoleViewModel? = null
    var tmpValue: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.fetchCard(this)
    }
}

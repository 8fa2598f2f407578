/*
 * Callable reference to of1's onAwaitInternalProcessResFunc, built once as the shared instance a
 * with arity three; invoking it uses only the result argument, ignoring receiver and param.
 */
package unnamed

class rf1(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : wx0(arity, owner, name, signature, flags), lx0 {

    // Rethrows the cause of a failed result, otherwise passes the result through.
    override fun invoke(receiver: Any?, param: Any?, result: Any?): Any? {
        // Any non-z10 value, null included, is returned unchanged.
        if (result is z10) {
            throw result.a
        }
        return result
    }

    companion object {
        @JvmField
        val a = rf1(
            3,
            of1::class.java,
            "onAwaitInternalProcessResFunc",
            "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
            0
        )
    }
}

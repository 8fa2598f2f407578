/*
 * Base for suspend lambdas. toString renders the lambda itself when there is no completion, and
 * uses the continuation's text otherwise.
 */
package unnamed

abstract class SuspendLambda(
    override val arity: Int,
    completion: Continuation<Any?>?,
) : RestrictedSuspendContinuation(completion), FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null) LambdaRenderer.render(this) // this is lambda
        else super.toString() // this is continuation
}

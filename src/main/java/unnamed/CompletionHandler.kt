/*
 * Defines a callback invoked with an optional failure cause, plus an implementation that forwards
 * that cause straight to a supplied lambda.
 */
package unnamed

interface CompletionHandler {
    fun handle(cause: Throwable?)

    class UserSuppliedHandler(
        @JvmField val callback: (Throwable?) -> Unit
    ) : CompletionHandler {
        override fun handle(cause: Throwable?) {
            callback.invoke(cause)
        }

        override fun toString(): String =
            "InternalCompletionHandler.UserSupplied[${callback.javaClass.simpleName}@$hexAddress]"
    }
}

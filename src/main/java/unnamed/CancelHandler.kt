/*
 * Defines a disposable cancellation callback; its one implementation forwards the cause, which may
 * be null, to a user-supplied lambda.
 */
package unnamed

internal interface CancelHandler : Disposable {
    fun handleCancel(cause: Throwable?)

    internal class UserSupplied(
        @JvmField val handler: (cause: Throwable?) -> Unit
    ) : CancelHandler {
        override fun handleCancel(cause: Throwable?) = handler(cause)
        override fun toString() = "CancelHandler.UserSupplied[${handler.javaClass.simpleName}@${hexAddress}]"
    }
}

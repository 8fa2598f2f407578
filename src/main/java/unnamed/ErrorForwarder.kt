/*
 * Adapts a CompletionHandler to CompletionHandlerBase by passing every cause, null included, to
 * the delegate.
 */
package unnamed

class ErrorForwarder(val delegate: CompletionHandler) : CompletionHandlerBase() {
    override fun invoke(cause: Throwable?) = delegate(cause)
}

/*
 * Continuation base that keeps a context and lazily caches the continuation that the context's
 * ContinuationInterceptor returns for it, or itself when there is no interceptor; intercepted()
 * fills that cache once, and releaseIntercepted() hands the cached wrapper back and leaves
 * CompletedContinuation in its place.
 */
package unnamed

abstract class InterceptingContinuation : SdkPlatformErrorReporter {
    private val _context: ContextElement?

    constructor(completion: Continuation2<Any?>?) : this(completion, completion?.context)
    constructor(completion: Continuation2<Any?>?, _context: ContextElement?) : super(completion) {
        this._context = _context
    }

    @Transient
    private var intercepted: Continuation2<Any?>? = null
    override fun getContext(): ContextElement {
        return _context!!
    }

    fun intercepted(): Continuation2<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            // Only a wrapper made by the interceptor is released; when no interceptor was present
            // the cache holds this object, which needs no release.
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}

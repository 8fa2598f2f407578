/*
 * Response callback that passes the response to GraphResponseProcessor.process, together with the
 * session, request, handler and listener captured at construction. The processor is skipped once
 * CrashShield lists it as crashing. Any throwable from it goes to CrashShield.handleThrowable
 * instead of propagating.
 */
package unnamed;

public final class GraphCallbackWrapper implements com.facebook.h.b {
    public final IdentityKey session;
    public final com.facebook.h request;
    public final GraphHandler handler;
    public final Listener listener;

    public GraphCallbackWrapper(IdentityKey identityKey, com.facebook.h hVar, GraphHandler graphHandler, Listener listener) {
        this.session = identityKey;
        this.request = hVar;
        this.handler = graphHandler;
        this.listener = listener;
    }

    @Override // com.facebook.h.b
    public final void a(com.facebook.l response) {
        if (CrashShield.crashingObjects.contains(GraphResponseProcessor.class)) {
            return;
        }
        try {
            GraphResponseProcessor.process(this.session, this.request, response, this.handler, this.listener);
        } catch (Throwable th) {
            CrashShield.handleThrowable(GraphResponseProcessor.class, th);
        }
    }
}

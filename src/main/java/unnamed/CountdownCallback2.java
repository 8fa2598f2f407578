/*
 * Passes each error response to the handler, then counts the call on a counter that can be shared
 * with other callbacks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountdownCallback2 implements com.facebook.h.b {
    public final ResponseHandler handler;
    public final AtomicInteger remaining;
    public final CompletionTask onComplete;

    public CountdownCallback2(ResponseHandler handler, AtomicInteger remaining, CompletionTask onComplete) {
        this.handler = handler;
        this.remaining = remaining;
        this.onComplete = onComplete;
    }

    @Override // com.facebook.h.b
    public final void a(com.facebook.l error) {
        handler.handle(error);
        // onComplete runs only on the call that moves the shared counter to exactly 2; with a
        // counter starting at 0, it runs once, after the second response.
        if (remaining.incrementAndGet() == 2) {
            onComplete.run();
        }
    }
}

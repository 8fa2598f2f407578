/*
 * Forwards each response to the permissions callback and then increments a counter that may be
 * shared by several callbacks. The refresher runs only on the call that takes the counter to
 * exactly 2, so with two callbacks sharing one counter it fires after the later response, in
 * whichever order they arrive.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountdownCallback implements com.facebook.h.b {
    public final AtomicInteger counter;
    public final PermissionsCallback permissionsCallback;
    public final AccessTokenRefresher refresher;

    public CountdownCallback(PermissionsCallback permissionsCallback, AtomicInteger atomicInteger, AccessTokenRefresher runnable) {
        this.permissionsCallback = permissionsCallback;
        this.counter = atomicInteger;
        this.refresher = runnable;
    }

    @Override // com.facebook.h.b
    public final void a(com.facebook.l lVar) {
        this.permissionsCallback.a(lVar);
        // Runs the refresher once the second response has arrived
        if (this.counter.incrementAndGet() == 2) {
            this.refresher.run();
        }
    }
}

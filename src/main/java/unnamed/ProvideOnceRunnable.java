/*
 * Hands a Provider to a DeferredProvider once. Under the object's lock it swaps the EMPTY delegate
 * for the provider and takes the waiting handler; a second run finds a non-EMPTY delegate and
 * fails.
 */
package unnamed;

public final class ProvideOnceRunnable implements Runnable {
    public final DeferredProvider deferred;
    public final Provider provider;

    public ProvideOnceRunnable(DeferredProvider deferredProvider, Provider provider) {
        this.deferred = deferredProvider;
        this.provider = provider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeferredProvider deferredProvider = this.deferred;
        Provider provider = this.provider;
        if (deferredProvider.delegate == DeferredProvider.EMPTY) {
            Deferred.Handler handler;
            synchronized (deferredProvider) {
                handler = deferredProvider.handler;
                deferredProvider.handler = null;
                deferredProvider.delegate = provider;
            }
            // The handler is called after the synchronized block ends, so its work runs without
            // holding the lock.
            handler.handle(provider);
            return;
        }
        CoroutineErrors.fail("provide() can be called only once.");
    }
}

/*
 * Runs one of two deferred actions, chosen by mode. Mode 0 hands a provider to a LazySetProvider,
 * and every other mode shows a KeyboardHeightPopup anchored to the given View; receiver and
 * payload must match those casts.
 */
package unnamed;

import android.view.View;

public final class DeferredAction implements Runnable {
    public final int mode;
    public final Object receiver;
    public final Object payload;

    public DeferredAction(int mode, Object receiver, Object payload) {
        this.mode = mode;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                LazySetProvider lazySet = (LazySetProvider) this.receiver;
                Provider provider = (Provider) this.payload;
                // Locking the set makes the null check and the add atomic with respect to any
                // other code that locks the same object.
                synchronized (lazySet) {
                    // Queue the provider until the values exist, else add its value right away
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(provider);
                    } else {
                        lazySet.values.add(provider.get());
                    }
                }
                break;
            default:
                ((KeyboardHeightPopup) this.receiver).showAtLocation((View) this.payload, 0, 0, 0);
        }
    }
}

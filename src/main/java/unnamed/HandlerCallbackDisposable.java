/*
 * Disposing removes every pending post of the stored callback from the task's handler. Disposing
 * again does nothing further, because removeCallbacks ignores runnables that are not queued.
 */
package unnamed;

public final class HandlerCallbackDisposable implements Disposable {
    public final DispatchTask view;
    public final Runnable callback;

    public HandlerCallbackDisposable(DispatchTask view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        this.view.handler.removeCallbacks(this.callback);
    }
}

/*
 * Delivers a finished response to a callback, checking cancellation only when it runs, so a call
 * canceled before then reports IOException("Canceled") instead of the response.
 */
package unnamed;

import java.io.IOException;

public final class CanceledCallbackRunnable implements Runnable {
    public final CallbackExecutorFactory.ExecutorCall.DispatchingCallback owner;
    public final ResponseCallback callback;
    public final HttpResponse response;

    public CanceledCallbackRunnable(CallbackExecutorFactory.ExecutorCall.DispatchingCallback owner, ResponseCallback callback, HttpResponse response) {
        this.owner = owner;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        CallbackExecutorFactory.ExecutorCall executorCall = this.owner.this$0;
        if (executorCall.delegate.isCanceled()) {
            // Both paths pass the outer ExecutorCall, not its delegate, as the call argument.
            this.callback.onFailure(executorCall, new IOException("Canceled"));
        } else {
            this.callback.onResponse(executorCall, this.response);
        }
    }
}

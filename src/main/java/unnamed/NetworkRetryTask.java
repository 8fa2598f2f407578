/*
 * One step in the retry of a RetryScheduler request. It first runs the worker's execute through
 * the scheduler's invoker, then checks connectivity. When connected, it dispatches the request at
 * the current attempt; otherwise it passes a RetryRunnable for the same attempt to the invoker. A
 * ChainedRuntimeException sends the request to the failure handler with the attempt plus one, and
 * onComplete runs whichever way the step ends.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkRetryTask implements Runnable {
    public final RetryScheduler scheduler;
    public final RetryRequest request;
    public final int attempt;
    public final Runnable onComplete;

    public NetworkRetryTask(RetryScheduler retryScheduler, RetryRequest retryRequest, int i, Runnable runnable) {
        this.scheduler = retryScheduler;
        this.request = retryRequest;
        this.attempt = i;
        this.onComplete = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RetryScheduler retryScheduler = this.scheduler;
        RetryRequest retryRequest = this.request;
        int i = this.attempt;
        Runnable runnable = this.onComplete;
        InvokeTask invokeTask = retryScheduler.invoker;
        try {
            invokeTask.invokeTask(retryScheduler.worker::execute);
            // getActiveNetworkInfo returns null when no network is active, and that case is
            // treated the same as a network that is present but not connected.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) retryScheduler.context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                invokeTask.invokeTask(new RetryRunnable(retryScheduler, retryRequest, i));
            } else {
                retryScheduler.dispatch(retryRequest, i);
            }
        } catch (ChainedRuntimeException exception) {
            retryScheduler.failureHandler.retry(retryRequest, i + 1);
        } finally {
            runnable.run();
        }
    }
}

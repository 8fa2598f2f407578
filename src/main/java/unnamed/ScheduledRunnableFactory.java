/*
 * Defers scheduling of a runnable until a completer is supplied. schedule wraps the runnable and
 * completer in a ScheduledRunnable and submits it to the wrapped executor's scheduler with the
 * stored delay and unit. The returned future comes from that scheduler.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledRunnableFactory implements DeferredScheduledFuture.ScheduledFutureFactory {
    public final WrappedScheduledExecutor executor;
    public final Runnable runnable;
    public final long delay;
    public final TimeUnit unit;

    public ScheduledRunnableFactory(WrappedScheduledExecutor wrappedExecutor, Runnable runnable, long j, TimeUnit timeUnit) {
        this.executor = wrappedExecutor;
        this.runnable = runnable;
        this.delay = j;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(DeferredScheduledFuture.Completer completer) {
        WrappedScheduledExecutor wrappedExecutor = this.executor;
        // Each call schedules a fresh ScheduledRunnable, so calling schedule twice runs the
        // runnable twice.
        return wrappedExecutor.scheduler.schedule(new ScheduledRunnable(wrappedExecutor, this.runnable, completer), this.delay, this.unit);
    }
}

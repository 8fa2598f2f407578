/*
 * When ResolvableScheduledFuture asks it to, this factory starts repeating the task on the owner's
 * scheduler. Each run goes through a RescheduleRunnable tied to the given completer.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RepeatingTaskScheduler implements ResolvableScheduledFuture.ScheduledFutureFactory {
    public final DelegatingExecutor owner;
    public final Runnable task;
    public final long initialDelay;
    public final long delay;
    public final TimeUnit unit;

    public RepeatingTaskScheduler(DelegatingExecutor owner, Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        this.owner = owner;
        this.task = runnable;
        this.initialDelay = initialDelay;
        this.delay = delay;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(ResolvableScheduledFuture.Completer completer) {
        DelegatingExecutor executor = this.owner;
        // With a fixed delay, the wait counts from the end of one run to the start of the next.
        // For example, initialDelay 1 and delay 5 in seconds start the first run after 1 second
        // and each later run 5 seconds after the previous one ends.
        return executor.scheduler.scheduleWithFixedDelay(new RescheduleRunnable(executor, this.task, completer), this.initialDelay, this.delay, this.unit);
    }
}

/*
 * Holds the arguments of a fixed-rate scheduling request. When asked for a future, it schedules a
 * wrapping runnable on the owner's scheduler with those arguments. The wrapper gets the owner, the
 * task and the completer.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedRateTask implements ResolvableScheduledFuture.ScheduledFutureFactory {
    public final DelegatingScheduledExecutor owner;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public FixedRateTask (
            DelegatingScheduledExecutor owner,
            Runnable task,
            long initialDelay,
            long period,
            TimeUnit unit) {
        this.owner = owner;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(ResolvableScheduledFuture.Completer scheduledFuture) {
        // The returned future comes straight from scheduleAtFixedRate, so initialDelay and period
        // are both read in unit.
        return (
                owner.scheduler
                        .scheduleAtFixedRate(
                                new FixedRateRunnable(owner, task, scheduledFuture),
                                initialDelay,
                                period,
                                unit));
    }
}

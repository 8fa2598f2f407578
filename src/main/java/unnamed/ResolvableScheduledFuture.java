/*
 * Future that is resolved from outside while it wraps a scheduled task. The factory schedules work
 * with a completer during construction. Delay and ordering queries go to that task, and when this
 * future finishes the task is cancelled.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ResolvableScheduledFuture<V> extends AbstractResolvableFuture<V> implements ScheduledFuture<V> {
  public final ScheduledFuture<?> scheduledFuture;

  public interface ScheduledFutureFactory<T> {
    ScheduledFuture schedule(ResolvableScheduledFuture$Completer completer);
  }

  public ResolvableScheduledFuture(ScheduledFutureFactory<V> scheduledFutureFactory) {
    this.scheduledFuture = scheduledFutureFactory.schedule(new ResolvableScheduledFuture$Completer() {});
  }

  @Override // androidx.concurrent.futures.AbstractResolvableFuture
  public final void afterDone() {
    // When this future is done, the scheduled task is cancelled; it is interrupted only if this
    // future was cancelled with interruption.
    this.scheduledFuture.cancel(wasInterrupted());
  }

  @Override // java.util.concurrent.Delayed
  public final long getDelay(TimeUnit timeUnit) {
    return this.scheduledFuture.getDelay(timeUnit);
  }

  @Override // java.lang.Comparable
  public final int compareTo(Delayed obj) {
    // Ordering compares the inner task's delay with obj.
    return this.scheduledFuture.compareTo(obj);
  }
}

/*
 * Task that marks the given events as sent in the local event store and sets the target's next
 * allowed call time to now plus the stored delay.
 */
package unnamed;

public final class DelayedExecuteTask implements InvokeTask.Task2 {
    public final UploadScheduler factory;
    public final Iterable items;
    public final TransportTarget target;
    public final long delayMillis;

    public DelayedExecuteTask(UploadScheduler factory, Iterable iterable, TransportTarget target, long delayMillis) {
        this.factory = factory;
        this.items = iterable;
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute() {
        UploadScheduler scheduler = this.factory;
        LocalEventStore eventStore = scheduler.eventStore;
        eventStore.recordSuccess(this.items);
        // The time comes from the scheduler's clock, e.g. a clock time of 10000 with a delay of
        // 500 stores 10500.
        eventStore.recordNextCallTime(scheduler.clock.getTime() + this.delayMillis, this.target);
        return null;
    }
}

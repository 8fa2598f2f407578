/*
 * Schedules one transport event on its named backend. It looks the backend up by name, lets the
 * backend decorate the event and persists the result through the scheduler's guard in a critical
 * section. The callback receives an IllegalArgumentException for an unknown backend, the caught
 * exception on failure, or null on success.
 */
package unnamed;

import java.util.logging.Logger;

public final class TransportSchedulingTask implements Runnable {
    public final EventScheduler dispatcher;
    public final TransportTarget request;
    public final ScheduleCallback callback;
    public final TransportEvent payload;

    public TransportSchedulingTask(EventScheduler scheduler, TransportTarget target, ScheduleCallback scheduleCallback, TransportEvent event) {
        this.dispatcher = scheduler;
        this.request = target;
        this.callback = scheduleCallback;
        this.payload = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventScheduler scheduler = this.dispatcher;
        TransportTarget target = this.request;
        String backendName = target.backendName;
        ScheduleCallback scheduleCallback = this.callback;
        TransportEvent event = this.payload;
        Logger logger = EventScheduler.LOGGER;
        try {
            TransportBackend backend = scheduler.backendRegistry.get(backendName);
            if (backend == null) {
                String message = "Transport backend '" + backendName + "' is not registered";
                logger.warning(message);
                scheduleCallback.onScheduled(new IllegalArgumentException(message));
                return;
            }
            // onScheduled(null) is reached only when runCriticalSection returns without throwing.
            scheduler.guard.runCriticalSection(new PersistEventTask(scheduler, target, backend.decorate(event)));
            scheduleCallback.onScheduled(null);
        } catch (Exception e) {
            // Any exception, including one from the lookup or from decoration, is logged with its
            // message and passed to the callback instead of being rethrown.
            logger.warning("Error scheduling event " + e.getMessage());
            scheduleCallback.onScheduled(e);
        }
    }
}

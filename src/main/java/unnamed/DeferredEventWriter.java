/*
 * Writes one timestamped event entry to the controller's current log when called. The timestamp is
 * fixed at construction, so the entry keeps that time even if the task runs later.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredEventWriter implements Callable {
    public final CrashReportController owner;
    public final long timestamp;
    public final String eventName;

    public DeferredEventWriter(CrashReportController owner, long timestamp, String eventName) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.eventName = eventName;
    }

    @Override
    public final Object call() throws Exception {
        CrashReportController owner = this.owner;
        CrashReportingHandler handler = owner.crashHandler;
        // With no crash handler installed the write always proceeds; otherwise it is skipped while
        // the handler is handling an exception.
        boolean canWrite = handler == null || !handler.handlingException.get();
        if (canWrite) {
            LogFileStore writer = owner.logStore;

            String message = this.eventName;

            writer.currentLog.write(this.timestamp, message);
        }
        return null;
    }
}

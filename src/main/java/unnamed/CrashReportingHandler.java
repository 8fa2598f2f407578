/*
 * Handles uncaught exceptions by reporting the crash through the callback, then always hands the
 * exception to the previous default handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final CrashReportCallback reporter;
    public final ReportSettings sink;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final AtomicBoolean handling;
    public final NativeCrashState filter;

    public CrashReportingHandler(
            CrashReportCallback reporter,
            ReportSettings sink,
            Thread.UncaughtExceptionHandler defaultHandler,
            NativeCrashState filter) {
        this.reporter = reporter;
        this.sink = sink;
        this.defaultHandler = defaultHandler;
        this.handling = new AtomicBoolean(false);
        this.filter = filter;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The flag stays true from entry until the default handler has returned.
        handling.set(true);
        try {
            // A null thread or exception skips reporting, but still reaches the default handler.
            if (thread != null && ex != null) {
                // Reporting is skipped while the filter reports it is already handling a crash.
                if (!filter.isHandling()) {
                    reporter.onCrash(this.sink, thread, ex);
                }
            }
        } catch (Exception e) {
            // Ignore all
        } finally {
            // This sits in finally, so the default handler runs even when reporting throws. The
            // catch above swallows only Exception, so an Error passes the default handler and then
            // propagates.
            defaultHandler.uncaughtException(thread, ex);
            handling.set(false);
        }
    }
}

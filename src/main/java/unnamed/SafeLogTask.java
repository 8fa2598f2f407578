/*
 * Runnable that passes a key and payload to the crash reporter. It skips the call when the crash
 * shield has flagged the reporter, and hands any throwable to the shield instead of propagating
 * it.
 */
package unnamed;

public final class SafeLogTask implements Runnable {
    public final String key;
    public final ResultCallback3 payload;

    public SafeLogTask(String key, ResultCallback3 payload) {
        this.key = key;
        this.payload = payload;
    }

    @Override
    public final void run() {
        String key = this.key;
        ResultCallback3 payload = this.payload;
        // Skip while the reporter is flagged as crashing
        if (CrashShield.reportedObjects.contains(CrashReporter.class)) {
            return;
        }
        try {
            CrashReporter.INSTANCE.process(key, payload);
        } catch (Throwable e) {
            CrashShield.handleCrash(CrashReporter.class, e);
        }
    }
}

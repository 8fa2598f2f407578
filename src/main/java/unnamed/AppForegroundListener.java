/*
 * On each switch to the foreground, refreshes the pending-upload queue and raises the pending flag
 * when the queue is non-empty; going to the background does nothing.
 */
package unnamed;

public final class AppForegroundListener implements ForegroundMonitor.Listener {
    @Override
    public final void onForegroundChanged(boolean foreground) {
        if (!foreground) {
            return;
        }
        PendingUploads instance = PendingUploads.INSTANCE;
        // Skipped once CrashShield has recorded PendingUploads, and any new throwable goes to
        // CrashShield rather than propagating.
        if (CrashShield.reportedObjects.contains(PendingUploads.class)) {
            return;
        }
        try {
            PendingUploads.INSTANCE.refresh();
            if (!PendingUploads.queue.isEmpty()) {
                PendingUploads.hasPending = true;
            }
        } catch (Throwable th) {
            CrashShield.handleCrash(PendingUploads.class, th);
        }
    }
}

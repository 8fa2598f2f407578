/*
 * Timer task that clears the pending flush handle and flushes queued events unless the flush mode
 * is explicit-only; failures are routed to CrashShield.
 */
package unnamed;

public final class TimerSyncRunnable implements Runnable {
  @Override // java.lang.Runnable
  public final void run() {
    if (CrashShield.reportedObjects.contains(EventQueue.class)) {
      return;
    }
    try {
      // Cleared before flushing, which marks that no timed flush is pending.
      EventQueue.scheduledFlush = null;
      if (AnalyticsClient.instance.getFlushMode() != FlushMode.EXPLICIT_ONLY) {
        EventQueue.flush(FlushTrigger.TIMER);
      }
    } catch (Throwable th) {
      CrashShield.handleCrash(EventQueue.class, th);
    }
  }
}

/*
 * When a feature check reports enabled, turns on deprecated-event filtering and loads the
 * deprecated event list; a disabled result does nothing.
 */
package unnamed;

public final class ToggleStateCallback implements FeatureGate.Callback {
  @Override
  public final void onResult(boolean enabled) {
    if (enabled) {
      DeprecatedEventFilter deprecatedEventFilter = DeprecatedEventFilter.instance;
      // Skips everything if the filter class has already crashed once; new failures are reported
      // to CrashShield.
      if (CrashShield.reportedObjects.contains(DeprecatedEventFilter.class)) {
        return;
      }
      try {
        DeprecatedEventFilter.filterDeprecated = true;
        DeprecatedEventFilter.instance.loadDeprecatedEvents();
      } catch (Throwable th) {
        CrashShield.handleCrash(DeprecatedEventFilter.class, th);
      }
    }
  }
}

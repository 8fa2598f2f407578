/*
 * On a true flag result, sets up Tracker once from the app settings. Every throwable is passed to
 * CrashShield.handleThrowable instead of escaping.
 */
package unnamed;

import java.util.Set;

public final class ErrorReportingCallback implements FeatureFlags.Callback {
    @Override // unnamed.FeatureFlags.Callback
    public final void onCompleted(boolean z) {
        if (!z) {
            return;
        }
        Set<Object> crashingObjects = CrashShield.crashingObjects;
        // Once CrashShield lists Tracker.class, or the Tracker instance, as crashing, that level
        // of setup is skipped.
        if (!crashingObjects.contains(Tracker.class)) {
            try {
                if (!Tracker.initialized) {
                    Tracker instance = Tracker.INSTANCE;
                    if (!crashingObjects.contains(instance)) {
                        try {
                            AppSettings settings = AppSettingsManager.querySettings(com.facebook.g.b(), false);
                            if (settings != null) {
                                instance.enable(settings.restrictionConfig);
                            }
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(instance, th);
                        }
                    }
                    // initialized becomes true only if pendingKeys or pendingValues still holds
                    // entries. If both are empty it stays false, and a later callback repeats the
                    // setup.
                    Tracker.initialized = true ^ (Tracker.pendingKeys.isEmpty() && Tracker.pendingValues.isEmpty());
                }
            } catch (Throwable th) {
                CrashShield.handleThrowable(Tracker.class, th);
            }
        }
    }
}

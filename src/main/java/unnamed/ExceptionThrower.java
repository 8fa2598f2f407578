/*
 * Static helpers that build a message by plain concatenation and throw it as a checked or
 * unchecked exception. The completion callback runs only when its flag is true. It loads the app
 * settings, stores their list as a string set and marks the list enabled when that set is
 * non-empty. CrashShield's reported set is consulted first, and any failure is passed to
 * CrashShield.handleCrash instead of escaping.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.Set;

public final class ExceptionThrower implements FeatureGate.Callback {
    /** Throw an exception. */
    public static void throwFileNotFound(Object part, String message) throws FileNotFoundException {
        // The part follows the message with no separator, so message "missing " and part "a.txt"
        // give "missing a.txt".
        throw new FileNotFoundException(new StringBuilder(message).append(part).toString());
    }

    /** Throw an exception. */
    public static void throwIllegalArgument(String message, float widthSpec, Object heightSpec) {
        // Values are appended in order without separators, so "bad", 1.5f and "x" give "bad1.5x".
        throw new IllegalArgumentException(new StringBuilder(message).append(widthSpec).append(heightSpec).toString());
    }

    /** Throw an exception. */
    public static void throwIllegalState(String message, Object xVal, Object yVal, Object stepVal) {
        throw new IllegalStateException(new StringBuilder(message).append(xVal).append(yVal).append(stepVal).toString());
    }

    /** Throw an exception. */
    public static void throwIllegalStateWithDetails(String message, Object from, Object to, Object step, Object finite) {
        String details = new StringBuilder(message).append(from).append(to).append(step).append(finite).toString();
        throw new IllegalStateException(details.toString());
    }

    @Override
    public void onCompleted(boolean z) {
        if (z) {
            SettingsListManager initialInstance = SettingsListManager.INSTANCE;
            Set<Object> reportedObjects = CrashShield.reportedObjects;
            // Once the class itself has been recorded as crashed, the whole update is skipped.
            if (!reportedObjects.contains(SettingsListManager.class)) {
                try {
                    SettingsListManager instance = SettingsListManager.INSTANCE;
                    instance.getClass();
                    // The instance is checked apart from the class. A reported instance skips only
                    // the loading, and the enabled check below still runs.
                    if (!reportedObjects.contains(instance)) {
                        try {
                            AppSettings settings = AppSettingsLoader.load(com.facebook.g.b(), false);
                            if (settings != null) {
                                HashSet<String> values = JsonSets.toStringSet(settings.settingsList);
                                if (values != null) {
                                    // Values are replaced only when parsing yields a set. A null
                                    // settings object or list leaves the earlier values in place.
                                    SettingsListManager.values = values;
                                }
                            }
                        } catch (Throwable th) {
                            // A loading failure is reported against the instance, and execution
                            // continues to the enabled check.
                            CrashShield.handleCrash(instance, th);
                        }
                    }
                    HashSet hashSet = SettingsListManager.values;
                    if (hashSet != null && !hashSet.isEmpty()) {
                        // The flag is only ever raised here, never cleared, so an empty or null
                        // set leaves it as it was.
                        SettingsListManager.enabled = true;
                    }
                } catch (Throwable th2) {
                    CrashShield.handleCrash(SettingsListManager.class, th2);
                }
            }
        }
    }
}

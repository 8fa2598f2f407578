/*
 * Initializes SdkLoader unless its initialized flag is already set or CrashShield has already
 * recorded a crash for SdkLoader, and reports any failure to CrashShield.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkInitRunner implements Runnable {
    @Override
    public final void run() {
        Set<Object> set = CrashShield.reportedObjects;
        if (set.contains(SdkLoader.class)) {
            return;
        }
        try {
            AtomicBoolean atomicBoolean = SdkLoader.initialized;
            if (atomicBoolean.get()) {
                return;
            }
            // The flag is set before initialize runs, so a failing initialize is not retried on a
            // later run.
            atomicBoolean.set(true);
            SdkLoader.INSTANCE.initialize();
        } catch (Throwable th) {
            CrashShield.handleCrash(SdkLoader.class, th);
        }
    }
}

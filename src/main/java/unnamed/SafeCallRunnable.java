/*
 * Reports a package event for the context's package name through PackageEventReporter, guarded by
 * CrashShield. It does nothing once the reporter class is in CrashShield's reported set. Any
 * throwable from reporting goes to CrashShield.handleCrash instead of escaping run.
 */
package unnamed;

import android.content.Context;

public final class SafeCallRunnable implements Runnable {
    public final int action;

    public final Context context;

    public SafeCallRunnable(int action, Context context) {
        this.action = action;

        this.context = context;
    }

    @Override
    public final void run() {
        int action = this.action;

        Context context = this.context;

        if (CrashShield.reportedObjects.contains(PackageEventReporter.class)) {
            return;
        }
        try {
            if (action == 0) {
                throw null;
            }
            PackageEventReporter reporter = PackageEventReporter.INSTANCE;
            String packageName = context.getPackageName();
            reporter.report(action, packageName);
        } catch (Throwable th) {
            CrashShield.handleCrash(PackageEventReporter.class, th);
        }
    }
}

/*
 * Passes the mode and the application's package name to a shared handler, unless the handler's
 * class is already in the crash shield's reported set.
 */
package unnamed;

import android.content.Context;

public final class AppInfoRunnable implements Runnable {
    public final int mode;
    public final Context context;

    public AppInfoRunnable(int i, Context context) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final void run() {
        Context appContext = this.context;
        if (!CrashShield.reportedObjects.contains(AppInfoHandler.class)) {
            int i2 = this.mode;
            try {
                if (i2 == 0) {
                    throw null;
                }
                AppInfoHandler handler = AppInfoHandler.INSTANCE;
                String packageName = appContext.getPackageName();
                handler.handle(i2, packageName);
            } catch (Throwable th2) {
                // Any throwable from this block goes to the crash shield with the handler class
                // instead of escaping run.
                CrashShield.handleCrash(AppInfoHandler.class, th2);
            }
        }
    }
}

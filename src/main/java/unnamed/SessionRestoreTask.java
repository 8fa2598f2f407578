/*
 * Runnable whose kind chooses one of two startup jobs. Kind 0 rebuilds
 * SessionTracker.currentSession from default shared preferences when none is loaded. Any other
 * kind runs ComponentInitializer.initialize() unless CrashShield has already recorded
 * ShieldedComponent, and hands any throwable to CrashShield.handleCrash.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

public final class SessionRestoreTask implements Runnable {
    public final int kind;

    public SessionRestoreTask(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // A session already in memory is never overwritten here.
                if (SessionTracker.currentSession == null) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.g.a());
                    LinkClassification sourceInfo = null;
                    SessionInfo session = null;
                    long j = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L);
                    long j2 = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L);
                    String string = defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
                    // A stored session needs a non-zero start time, a non-zero end time and an id;
                    // if any is missing, currentSession is set to null.
                    if (j != 0 && j2 != 0 && string != null) {
                        session = new SessionInfo(j, j2);
                        session.interruptionCount = defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(com.facebook.g.a());
                        // Source info is attached only when the calling-package key exists. Its
                        // stored value may still be null, and the applink flag defaults to false.
                        if (defaultSharedPreferences2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            String string2 = defaultSharedPreferences2.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null);
                            boolean z = defaultSharedPreferences2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            sourceInfo = new LinkClassification(string2, z);
                        }
                        session.sourceInfo = sourceInfo;
                        // restoreTime records the wall-clock time of this restore rather than a
                        // stored value.
                        session.restoreTime = System.currentTimeMillis();
                        // Malformed id text makes UUID.fromString throw IllegalArgumentException,
                        // which escapes run before currentSession is assigned.
                        UUID fromString = UUID.fromString(string);
                        fromString.getClass();
                        session.sessionId = fromString;
                    }
                    SessionTracker.currentSession = session;
                    return;
                }
                return;
            default:
                Class<?> cls = ShieldedComponent.class;
                // Once ShieldedComponent is in reportedObjects, initialization is skipped
                // entirely.
                if (!CrashShield.reportedObjects.contains(ShieldedComponent.class)) {
                    try {
                        ComponentInitializer.initialize();
                        return;
                    } catch (Throwable th) {
                        // Any Throwable, including an Error, goes to handleCrash instead of
                        // escaping the runnable.
                        CrashShield.handleCrash(cls, th);
                        return;
                    }
                }
                return;
        }
    }
}

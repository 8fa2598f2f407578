/*
 * Updates the shared SessionManager.currentSession for an event at a given time. It starts a
 * session when none exists, rolls the session over after a pause longer than the timeout, and
 * otherwise counts activity. It then stamps the time and flushes the record.
 */
package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;

public final class SessionTrackingRunnable implements Runnable {
    public final long time;
    public final String name;
    public final Context context;

    public SessionTrackingRunnable(String name, long time, Context context) {
        this.time = time;
        this.name = name;
        this.context = context;
    }

    @Override
    public final void run() {
        long time = this.time;
        String name = this.name;
        Context context = this.context;
        Long lastTimestamp = null;
        SessionRecord session = SessionManager.currentSession;
        if (session != null) {
            lastTimestamp = session.lastTimestamp;
        }
        // Start path: there is no earlier timestamp, so no gap is measured.
        if (SessionManager.currentSession == null) {
            SessionManager.currentSession = new SessionRecord(time, null);
            SessionEventLogger.logStart(context, name, SessionManager.applicationId);
        } else if (lastTimestamp != null) {
            // time and lastTimestamp are in milliseconds, matching the seconds-times-1000 limit
            // below.
            long elapsed = time - lastTimestamp;
            // Without settings the timeout is 60 s. For example, a gap of 90000 ms exceeds 60 *
            // 1000 = 60000 and starts a new session.
            AppSettings settings = AppSettingsRepository.getSettingsWithoutQuery(FacebookSdk.getApplicationId());
            // a pause longer than the session timeout ends the session and starts a new one
            if (elapsed > (settings == null ? 60 : settings.sessionTimeoutSeconds) * 1000) {
                // The old session is logged as ended before it is replaced.
                SessionEventLogger.logEnd(name, SessionManager.currentSession, SessionManager.applicationId);
                SessionEventLogger.logStart(context, name, SessionManager.applicationId);
                SessionManager.currentSession = new SessionRecord(time, null);
            } else if (elapsed > 1000L) {
                SessionRecord currentSession = SessionManager.currentSession;
                if (currentSession != null) {
                    currentSession.eventCount++;
                }
            }
        }
        // The session is read again because the branches above may have replaced it.
        SessionRecord updatedSession = SessionManager.currentSession;
        if (updatedSession != null) {
            updatedSession.lastTimestamp = Long.valueOf(time);
        }
        SessionRecord flushedSession = SessionManager.currentSession;
        if (flushedSession != null) {
            flushedSession.flush();
        }
    }
}

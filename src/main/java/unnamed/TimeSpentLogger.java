/*
 * Records activity on a screen at a given time in the shared SessionTracker state. It creates a
 * session if none exists, stamps the last event time, and schedules a timeout task when nothing is
 * resumed. When enabled by settings, it logs the seconds since the last pause and then flushes the
 * current session.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeSpentLogger implements Runnable {
    public final long time;
    public final String viewName;

    public TimeSpentLogger(long time, String viewName) {
        this.time = time;
        this.viewName = viewName;
    }

    @Override
    public final void run() {
        long currentTime = this.time;
        String screenName = this.viewName;
        SessionInfo sessionInfo = SessionTracker.sessionInfo;
        // With no session yet, a new one begins at this time.
        if (sessionInfo == null) {
            sessionInfo = new SessionInfo(currentTime, null);
            SessionTracker.sessionInfo = sessionInfo;
        }
        sessionInfo.lastEventTime = currentTime;
        // A resume count of zero or less means no activity is resumed, so the session timeout is
        // started.
        if (SessionTracker.resumeCount.get() <= 0) {
            final SessionTimeoutTask sessionTimeoutTask = new SessionTimeoutTask(currentTime, screenName);
            Object lock = SessionTracker.lock;
            // The lock keeps writes to timeoutFuture from interleaving when more than one run
            // happens at once.
            synchronized(lock) {
                ScheduledExecutorService executor = SessionTracker.scheduler;
                SessionTracker.instance.getClass();
                SdkSettings sdkSettings = SettingsFetcher.getCachedSettings(com.facebook.g.b());
                // The timeout is in seconds and comes from cached settings, with 60 when nothing
                // is cached.
                int sessionTimeout = sdkSettings != null ? sdkSettings.sessionTimeout : 60;
                SessionTracker.timeoutFuture = executor.schedule(sessionTimeoutTask, sessionTimeout, TimeUnit.SECONDS);
            }
        }

        long timeSpentSeconds;
        if (SessionTracker.lastPauseTime > 0L) {
            // Times are in milliseconds and divided down to whole seconds; for example, a pause at
            // 10,000 and a time of 13,500 give 3.
            timeSpentSeconds = (currentTime - SessionTracker.lastPauseTime) / 1000L;
        } else {
            // Without a recorded pause, nothing counts as time spent.
            timeSpentSeconds = 0L;
        }

        ActivityLifecycle lifecycle = ActivityLifecycle.instance;
        Context context = com.facebook.g.a();
        SdkSettings settings = SettingsFetcher.getSettings(com.facebook.g.b(), false);
        if (settings != null && settings.enabled) {
            // Gaps under 1000 ms round down to 0, so nothing is logged for them.
            if (timeSpentSeconds > 0L) {
                AppEventLogger logger = new AppEventLogger(context, null);
                Bundle params = new Bundle(1);
                params.putCharSequence("fb_aa_time_spent_view_name", screenName);
                double timeSpent = (double)timeSpentSeconds;
                if (com.facebook.q.c()) {
                    logger.logEvent("fb_aa_time_spent_on_view", timeSpent, params);
                }
            }
        }

        // Whatever session is current at this point is the one flushed.
        sessionInfo = SessionTracker.sessionInfo;
        if (sessionInfo != null) {
            sessionInfo.flush();
        }
    }
}

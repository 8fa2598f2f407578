/*
 * Calls AnalyticsUserIdCache.loadUserId(), after getClass() makes a null singleton throw first.
 */
package unnamed;

public final class InitRunnable implements Runnable {
    @Override
    public final void run() {
        AnalyticsUserIdCache analyticsUserIdCache = AnalyticsUserIdCache.instance;
        analyticsUserIdCache.getClass();
        AnalyticsUserIdCache.loadUserId();
    }
}

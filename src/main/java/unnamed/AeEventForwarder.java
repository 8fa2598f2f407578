/*
 * Forwards each received Bundle, unchanged, to the stored AnalyticsLogger by calling logEvent with
 * the strings "clx" and "_ae".
 */
package unnamed;

import android.os.Bundle;

public final class AeEventForwarder implements BundleCallback2 {
    public final AnalyticsLogger analytics;

    public AeEventForwarder(AnalyticsLogger analyticsLogger) {
        this.analytics = analyticsLogger;
    }

    @Override // unnamed.BundleCallback2
    public final void onBundle(Bundle bundle) {
        AnalyticsLogger analyticsLogger = this.analytics;
        analyticsLogger.logEvent("clx", "_ae", bundle);
    }
}

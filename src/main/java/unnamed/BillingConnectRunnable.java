/*
 * Queries the ServiceHolder's TaskDispatcher for the SUBS product type, passing an AppInfoRunnable
 * built from the response code and context. The whole body runs under CrashShield.
 */
package unnamed;

import android.content.Context;

public final class BillingConnectRunnable implements Runnable {
    public final ServiceHolder serviceHolder;
    public final int responseCode;
    public final Context context;

    public BillingConnectRunnable(ServiceHolder serviceHolder, int responseCode, Context context) {
        this.serviceHolder = serviceHolder;
        this.responseCode = responseCode;
        this.context = context;
    }

    @Override
    public final void run() {
        ServiceHolder holder = this.serviceHolder;
        Context context = this.context;
        // Once CrashShield has recorded BillingQueryHelper, run returns at once and does nothing.
        if (CrashShield.reportedObjects.contains(BillingQueryHelper.class)) {
            return;
        }

        int code = this.responseCode;

        // Any Throwable from this block goes to CrashShield under BillingQueryHelper instead of
        // escaping run.
        try {
            if (code == 0) {
                throw null;
            }

            ((TaskDispatcher)holder.service).query(((BillingTypes.ProductType)null).SUBS, new AppInfoRunnable(code, context));
            return;
        } catch (Throwable e) {
            CrashShield.handleCrash(BillingQueryHelper.class, e);
            return;
        }
    }
}

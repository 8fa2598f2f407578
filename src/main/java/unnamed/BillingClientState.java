/*
 * Holds the context, the three billing listeners and the pending-services object a billing client
 * is created with, plus a connection flag and two BillingReceiver instances that both point back
 * at this object, the one built with true kept as the in-app receiver and the one built with false
 * as the subscriptions receiver.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.DeveloperProvidedBillingListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.UserChoiceBillingListener;

public final class BillingClientState {
    /**
     * The only mutable field; it starts false and nothing in this class changes it.
     */
    public boolean connected;
    public final Context context;
    public final DeveloperProvidedBillingListener developerBillingListener;
    public final BillingReceiver inAppBroadcastReceiver;
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    public final PendingServices pendingServices;
    public final BillingReceiver subsBroadcastReceiver;
    public final UserChoiceBillingListener userChoiceBillingListener;

    public BillingClientState(Context context, PurchasesUpdatedListener purchasesUpdatedListener, UserChoiceBillingListener userChoiceBillingListener, DeveloperProvidedBillingListener developerBillingListener, PendingServicesImpl pendingServices) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        this.userChoiceBillingListener = userChoiceBillingListener;
        this.developerBillingListener = developerBillingListener;
        this.pendingServices = pendingServices;
        // The receivers get a reference to this object before the constructor ends, so every other
        // final field is assigned first; moving these two lines earlier could let a receiver see
        // those fields still null.
        this.inAppBroadcastReceiver = new BillingReceiver(this, true);
        this.subsBroadcastReceiver = new BillingReceiver(this, false);
    }
}

/*
 * Bridges two asynchronous results, and which role an instance plays depends on its constructor.
 * Built with a continuation and an AtomicBoolean, it receives a Play Billing purchases query and
 * passes the result on once. Built with a SettingsHolder and an Executor, it runs after a
 * successful fetch response and starts a settings fetch and an activation side by side.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingPurchaseContinuation implements SuccessContinuation, PurchasesResponseListener {
	/**
	 * Holds the AtomicBoolean in the billing role and the SettingsHolder in the continuation role,
	 * so any cast must match the constructor used.
	 */
	public final Object source;
	/**
	 * Holds the hs continuation in the billing role and the Executor in the continuation role.
	 */
	public final Object executor;

	public BillingPurchaseContinuation(BillingManager billingManager, hs continuation, AtomicBoolean resumed) {
		this.executor = continuation;
		this.source = resumed;
	}

	public BillingPurchaseContinuation(SettingsHolder holder, Executor executor, String name) {
		this.source = holder;
		this.executor = executor;
	}

	@Override
	public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
		// The billing result and the purchase list travel as one Pair2, guarded by the shared
		// flag.
		BillingManager.resumeOnce((hs)this.executor, (AtomicBoolean)this.source, new Pair2<>(billingResult, list));
	}

	@Override
	public Task then(Object value) throws Exception {
		FetchResponse response = (FetchResponse)value;
		ConfigClient client = ((SettingsHolder)this.source).settings;
		// A null response gives a finished task holding null, and nothing is fetched or activated.
		if (response == null) {
			return Tasks.forResult((Object)null);
		}

		Executor executor = (Executor)this.executor;
		// Tasks.whenAll completes when both tasks finish, and it fails if either one fails.
		return Tasks.whenAll(client.fetch(), client.activator.activate(null, executor));
	}
}

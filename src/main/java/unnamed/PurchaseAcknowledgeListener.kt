package unnamed

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

/**
 * Callback fired by the Play Billing library after an acknowledgement attempt.
 *
 * Forwards the [BillingResult] of the acknowledge request to [BillingManager.resumeOnce].
 *
 * @param billingManager The manager that created this listener.
 * @param callback       Handed to [BillingManager.resumeOnce] together with the billing result.
 * @param acknowledged   Shared flag handed to [BillingManager.resumeOnce].
 */
internal class PurchaseAcknowledgeListener(
    billingManager: BillingManager,
    private val callback: CancellableContinuation<BillingResult>,
    private val acknowledged: AtomicBoolean
) : AcknowledgePurchaseResponseListener {

    /**
     * Called by the billing library when the acknowledge request completes. The result is passed
     * on unchanged, with the callback and flag given at construction.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        BillingManager.resumeOnce(callback, acknowledged, billingResult)
    }
}

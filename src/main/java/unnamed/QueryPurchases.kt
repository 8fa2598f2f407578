/*
 * Queries owned purchases from the Play Billing client for each listed product type and collects
 * them into one Success result. Each query suspends until its asynchronous callback returns. The
 * types are queried in order, so the next request starts only after the previous callback has
 * resumed the coroutine.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import unnamed.BillingManager.Companion.isSuccessful

internal class QueryPurchases(
    private val productTypes: List<String>,
    private val wrapper: BillingManager
) : suspend () -> BillingFlowResult<List<Purchase>> {

    override suspend fun invoke(): BillingFlowResult<List<Purchase>> {
        val purchases = mutableListOf<Purchase>()
        for (productType in productTypes) {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build()

            // Cancelling the coroutine ends this wait, but the billing request itself is not
            // cancelled here.
            val (billingResult, pList) = suspendCancellableCoroutine<Pair<BillingResult, List<Purchase>>> { continuation ->
                val resumed = AtomicBoolean(false)
                wrapper.getBillingClient().queryPurchasesAsync(params) { billingResult, purchasesList ->
                    // Resume the continuation only once
                    if (resumed.compareAndSet(false, true)) {
                        continuation.resume(billingResult to purchasesList)
                    }
                }
            }
            // The first failing type ends the call with a Failure, and purchases already gathered for
            // earlier types are dropped.
            if (!billingResult.isSuccessful()) {
                return BillingFlowResult.Failure(null, billingResult, null, null)
            }
            purchases.addAll(pList)
        }
        // An empty productTypes list yields Success with an empty list.
        return BillingFlowResult.Success(purchases, null, null, null)
    }
}

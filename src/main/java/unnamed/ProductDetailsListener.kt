/*
 * Bridges the billing library's product-details callback to a suspended coroutine. The billing
 * result and query result are paired and passed to BillingManager.resumeOnce, together with the
 * continuation and the AtomicBoolean given at construction.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

internal class ProductDetailsListener(
    private val billingRepository: BillingManager,
    private val callback: CancellableContinuation<Pair<BillingResult, QueryProductDetailsResult>>,
    private val completed: AtomicBoolean
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        result: BillingResult,
        query: QueryProductDetailsResult
    ) {
        BillingManager.resumeOnce(callback, completed, Pair(result, query))
    }
}

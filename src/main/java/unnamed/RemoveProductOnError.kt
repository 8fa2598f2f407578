/*
 * Removes the entry keyed by the product's id from the manager's pendingPurchaseFlows, ignoring
 * the error itself.
 */
package unnamed

import com.android.billingclient.api.ProductDetails

internal class RemoveProductOnError(
    val manager: BillingManager,
    val productDetails: ProductDetails
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        manager.pendingPurchaseFlows.remove(productDetails.getProductId())
    }
}

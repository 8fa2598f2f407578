package unnamed

import com.android.billingclient.api.ProductDetails

class RemoveProductOnError(
    val manager: BillingManager,
    val productDetails: ProductDetails
) : LambdaBase(1), ValueFunction<Throwable, Unit> {
    /**
     * Any error drops the pending flow keyed by this product's id.
     */
    override fun invoke(error: Throwable) {
        manager.pendingPurchaseFlows.remove(productDetails.getProductId())
    }
}

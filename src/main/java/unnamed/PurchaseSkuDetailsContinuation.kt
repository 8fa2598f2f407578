/*
 * Keeps the state of a suspended purchaseSkuDetails call on BillingManager, including the product
 * details in use. On resumption it flags label and re-enters purchaseSkuDetails with null
 * arguments and this continuation.
 */
package unnamed

import com.android.billingclient.api.ProductDetails

class PurchaseSkuDetailsContinuation(
    val owner: BillingManager,
    completion: InterceptingContinuation
) : InterceptingContinuation(completion) {
    var wrapper: BillingManager? = null
    var productDetails: ProductDetails? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        this.label = label or Int.MIN_VALUE
        return owner.purchaseSkuDetails(null, null, null, this)
    }
}

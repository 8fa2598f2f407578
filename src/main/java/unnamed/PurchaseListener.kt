package unnamed

import com.android.billingclient.api.Purchase

/** The product a purchase was made for: its store id and its price in USD. */
data class ProductInfo(val productId: String = "", val price: Double = 0.0)

/** Told about a purchase that was ignored. */
fun interface PurchaseCallback {
    fun onResult(success: Boolean)
}

/** Receives the purchases the billing flow completes. */
interface PurchaseListener {
    fun onPurchaseIgnored(purchase: Purchase, product: ProductInfo, callback: PurchaseCallback): Any
    suspend fun onProductPurchase(purchase: Purchase, product: ProductInfo)
}

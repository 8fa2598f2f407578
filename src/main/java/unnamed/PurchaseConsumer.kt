package unnamed

import io.evvetia.androidsdk.database.ConsumedPurchase

/**
 * Each operation reports its outcome through the Completion it is given.
 */
interface PurchaseConsumer {
    fun consume(purchase: ConsumedPurchase, completion: Completion): Any?
    fun queryProduct(productId: String, completion: Completion): Any?
}

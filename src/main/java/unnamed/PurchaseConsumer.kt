package unnamed

import io.evvetia.androidsdk.database.ConsumedPurchase

/**
 * Each operation suspends until the database has answered.
 */
interface PurchaseConsumer {
    suspend fun consume(purchase: ConsumedPurchase)
    suspend fun queryProduct(orderId: String): Boolean
}

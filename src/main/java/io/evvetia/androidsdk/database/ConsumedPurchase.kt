/*
 * Record of a consumed purchase; purchaseTime defaults to 0 when it is not given.
 */
package io.evvetia.androidsdk.database

data class ConsumedPurchase(
    val orderId: String,
    val purchaseToken: String,
    val productId: String,
    val purchaseTime: Long = 0L,
)

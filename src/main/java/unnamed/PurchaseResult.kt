/*
 * Outcome of a purchase step. The response code, sub-response code and debug message default from
 * the billing result; message prefers the error's description over the debug message.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchaseResult(
    val success: Boolean,
    val purchase: Purchase?,
    val error: PurchaseError? = null,
    val billingResult: BillingResult? = null,
    val responseCode: Int? = billingResult?.responseCode,
    val subResponseCode: Int? = billingResult?.onPurchasesUpdatedSubResponseCode,
    val debugMessage: String? = billingResult?.debugMessage,
    val message: String? = if (error != null) error.description else debugMessage,
    val stage: PurchaseStage? = null
)

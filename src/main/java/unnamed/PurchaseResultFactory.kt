/*
 * Builds failed purchase results. create maps the error type to a fixed description, wraps it with
 * the raw detail in a PurchaseError and sets success to false. createFromPurchase calls create
 * with no billing result.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

object PurchaseResultFactory {
    fun create(
        stage: PurchaseStage,
        errorType: PurchaseErrorType,
        result: BillingResult?,
        purchase: Purchase?,
        s: String?
    ): PurchaseResult {
        // Debug detail prefers the caller's text and falls back to the billing result's debug
        // message; both can be null.
        val sErr = s ?: result?.debugMessage
        // Keyed by ordinal, so this list must follow the declaration order of PurchaseErrorType;
        // reordering the enum silently changes these texts.
        val description = when (errorType.ordinal) {
            0 -> "SDK not initialized"
            1 -> "Purchase"
            2 -> "Purchase is pending"
            3 -> "Purchasing"
            4 -> "Store error"
            5 -> "User cancel purchase"
            6 -> "Product already owned"
            7 -> "Server error"
            8 -> "License already connected"
            9 -> "License not found"
            10 -> "Universal Code already connected"
            11 -> "Universal Code not found"
            12 -> "Check your internet connection"
            13 -> "IOException"
            14 -> "HttpException"
            15 -> "Product not found on Store"
            16 -> "Failed to build paywall"
            17 -> "Unexpected error"
            else -> throw NoWhenBranchMatchedException()
        }
        // Overrides the data class default: for s = "timeout" the message is "timeout" while the
        // description keeps its fixed text. With s null the message is the description.
        val message = s ?: description
        return PurchaseResult(
            success = false,
            purchase = purchase,
            message = message,
            error = PurchaseError(
                errorType = errorType,
                description = description,
                debugMessage = sErr
            ),
            billingResult = result,
            stage = stage
        )
    }

    fun createFromPurchase(
        stage: PurchaseStage,
        errorType: PurchaseErrorType,
        purchase: Purchase?,
        s: String?,
        i: Int = 0
    ): PurchaseResult {
        // The bit value 8 in i drops the purchase: i = 8 or i = 9 passes null, while the default 0
        // keeps it.
        return create(stage, errorType, null, if ((i and 8) != 0) null else purchase, s)
    }
}

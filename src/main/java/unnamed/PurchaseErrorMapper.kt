/*
 * Turns a failed purchase into a UI message by choosing an error category from the billing
 * response code, the error code and keywords in the lowercased error text, then emitting title and
 * message string resources on a shared flow. A successful result returns true; every failure
 * returns false, whether or not a message was emitted. Cancellations emit nothing.
 */
package unnamed

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.funnyai.chatplay.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Locale

object PurchaseErrorMapper {
    // 支付提示消息流，把标题与内容的字符串资源传给 UI
    val events = MutableSharedFlow<PaymentMessage>(
        replay = 0,
        extraBufferCapacity = 1
    )
    /**
     * Read-only view for collectors; with no replay, a collector sees only messages emitted after
     * it subscribes, and a message emitted while none subscribe is lost.
     */
    val errorState = events.asSharedFlow()

    suspend fun mapBillingResult(purchaseResult: PurchaseResult): Boolean {
        if (purchaseResult.success) return true

        val billingResult = purchaseResult.billingResult
        val purchaseError = purchaseResult.error
        val errorMessage = purchaseError?.message.orEmpty()
        // The ROOT locale keeps lowercasing independent of the device language.
        val normalizedMessage = errorMessage.lowercase(Locale.ROOT)
        val errorCode = purchaseError?.code

        // Branches are tried top to bottom and the first true one wins, so this order decides the
        // category when code and text point to different ones.
        val category = when {
            // Cancellation maps to null, so no message is emitted for it.
            billingResult?.responseCode == BillingResponseCode.USER_CANCELED ||
                    errorCode == BillingErrorCode.UserCancelPurchase ||
                    MessageMatcher.containsAny(normalizedMessage, "cancel", "canceled", "cancelled") -> null
            errorCode == BillingErrorCode.PendingPurchase ||
                    MessageMatcher.containsAny(normalizedMessage, "pending", "deferred") -> PaymentErrorType.PENDING
            errorCode == BillingErrorCode.Purchasing ||
                    MessageMatcher.containsAny(normalizedMessage, "already in progress", "purchasing") ->
                PaymentErrorType.IN_PROGRESS
            errorCode == BillingErrorCode.ProductAlreadyOwned ||
                    MessageMatcher.containsAny(normalizedMessage, "already owned", "already purchase") ->
                PaymentErrorType.ALREADY_OWNED
            errorCode == BillingErrorCode.NotFoundOnStore ||
                    MessageMatcher.containsAny(normalizedMessage, "not found", "not available", "unavailable") ->
                PaymentErrorType.PRODUCT_UNAVAILABLE
            errorCode == BillingErrorCode.InternetConnection ||
                    errorCode == BillingErrorCode.IOException ||
                    errorCode == BillingErrorCode.HttpException ||
                    MessageMatcher.containsAny(normalizedMessage, "network", "internet", "connection", "timeout") ->
                PaymentErrorType.NETWORK
            errorCode == BillingErrorCode.ServerError ||
                    MessageMatcher.containsAny(normalizedMessage, "server", "verification") ->
                PaymentErrorType.VERIFICATION
            errorCode == BillingErrorCode.StoreError ||
                    MessageMatcher.containsAny(normalizedMessage, "store", "play service") ->
                PaymentErrorType.STORE
            else -> PaymentErrorType.UNKNOWN
        }

        if (category != null) {
            val messageRes = when (category) {
                PaymentErrorType.PENDING -> R.string.payment_pending
                PaymentErrorType.IN_PROGRESS -> R.string.payment_in_progress
                PaymentErrorType.ALREADY_OWNED -> R.string.payment_already_owned
                PaymentErrorType.PRODUCT_UNAVAILABLE -> R.string.payment_product_unavailable
                PaymentErrorType.NETWORK -> R.string.payment_network_error
                PaymentErrorType.VERIFICATION -> R.string.payment_verification_failed
                PaymentErrorType.STORE -> R.string.payment_store_unavailable
                PaymentErrorType.UNKNOWN -> R.string.payment_unavailable
            }
            // PENDING and IN_PROGRESS use the status title; every other category uses the failed
            // title.
            val titleRes = if (
                category == PaymentErrorType.PENDING ||
                category == PaymentErrorType.IN_PROGRESS
            ) {
                R.string.payment_status_title
            } else {
                R.string.payment_failed_title
            }
            // Can suspend only when the one-slot buffer is full and a collector is still behind.
            events.emit(PaymentMessage(titleRes, messageRes))
        }
        // Reached for every failure, including cancellation.
        return false
    }

}

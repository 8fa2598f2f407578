package unnamed

import com.android.billingclient.api.BillingResult

/**
 * Outcome of one billing call (BillingManager imports it as Result): the value, the store's
 * answer, where a failure arose and its message.
 */
sealed class BillingFlowResult<T>(
    val value: T?,
    val billingResult: BillingResult?,
    val source: ErrorSource?,
    val message: String?,
) {
    val purchase: T? get() = value

    class Success<T>(value: T?, billingResult: BillingResult?, source: ErrorSource?, message: String?) :
        BillingFlowResult<T>(value, billingResult, source, message)

    class Failure<T>(value: T?, billingResult: BillingResult?, source: ErrorSource?, message: String?) :
        BillingFlowResult<T>(value, billingResult, source, message) {
        /** The store's answer alone; its debug message is the message. */
        constructor(billingResult: BillingResult, source: ErrorSource, @Suppress("UNUSED_PARAMETER") mask: Int) :
            this(null, billingResult, source, billingResult.debugMessage)
    }
}

package unnamed

import com.funnyai.chatplay.R

/** A purchase that failed with an exception is reported as a failed payment. */
class PayErrorListener : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        PurchaseErrorMapper.events.tryEmit(PaymentMessage(R.string.payment_failed_title, R.string.payment_unavailable))
    }
}

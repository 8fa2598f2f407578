/*
 * Buys a flash product through Google Play and reports the checkout to analytics. pay launches
 * purchaseFlash in viewModelScope through LaunchUtils.launchSafety and attaches a
 * PayErrorListener. purchaseFlash logs begin_checkout to Firebase and an initiated checkout event
 * to the Facebook logger, both in USD, and then waits for GooglePlayManager.purchase. On success
 * it calls the onPurchaseSuccess hook and emits true on events. On failure it passes the result to
 * PurchaseErrorMapper instead.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.FlashProduct
import com.google.firebase.analytics.FirebaseAnalytics
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.channels.BufferOverflow

open class EnergyViewModel : BaseViewModel() {


    /**
     * The flow replays nothing and buffers one value. When the buffer is full, the oldest value is
     * dropped, so emit does not suspend.
     */
    val events = SharedFlows.create<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)

    open fun onPurchaseSuccess() {
        // subclass override
    }

    suspend fun purchaseFlash(activity: Activity, flashProduct: FlashProduct) {
        val id = flashProduct.appleId
        val price = flashProduct.price
        val bundle = Bundle().apply {
            putString("currency", "USD");
            putDouble("value", price);
            putString("item_id", id) // 商品 id
            putString("item_name", id) // 商品名称
        }
        val firebaseAnalytics =
            FirebaseAnalytics.getInstance(TalkyApplication.instance)
        firebaseAnalytics.logEvent("begin_checkout", bundle)

        // A failure in Facebook logging is swallowed, and the purchase still goes ahead.
        try {
            AppEventsLogger.newLogger(TalkyApplication.instance).logEvent("fb_mobile_initiated_checkout", price, Bundle().apply {
                putString("fb_currency", "USD")
            })
        } catch (t: Throwable) {
            // ignore
        }
        val result = GooglePlayManager.purchase(
            activity,
            flashProduct.appleId,
            ProductInfo(id, price)
        )
        if (result.success) {
            onPurchaseSuccess()
            events.emit(true)
        } else {
            PurchaseErrorMapper.mapBillingResult(result)
        }
    }

    fun pay(activity: Activity, flashProduct: FlashProduct) {
        LaunchUtils.launchSafety(this, viewModelScope) {
            purchaseFlash(activity, flashProduct)
        }.errorListeners.add(PayErrorListener())
    }
}

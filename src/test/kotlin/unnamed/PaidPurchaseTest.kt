/*
 * Runs one successful in-app purchase through the app's own GooglePlayManager.purchase path
 * against the stub server, by swapping the private billingClient of the billing manager for
 * PaidStore. The real client is read by reflection, the test store goes in as an already computed
 * lazy, and the finally block puts the real one back whether the purchase returns or throws,
 * because the manager is reached through a global that later code shares. PaidStore answers every
 * call OK, returns product details for the one id and, when the flow is launched, hands a
 * purchased order straight to the app's PurchaseUpdateListener; the app's verification with the
 * server must then raise the balance by the product's points.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import com.android.billingclient.api.*
import androidx.activity.ComponentActivity
import com.tellevia.talky.bean.SignInRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import phone.Phone
import stubserver.StubServer


/** A paid purchase, simulated by test code only: the app's own purchase path verifies it with the server. Its own class, so its JVM runs no other purchase. */
@RunWith(RobolectricTestRunner::class)
class PaidPurchaseTest : BuyerFixture() {
    /** A paid purchase, simulated here only: a test store answers as Play would, the app's own listener gets the purchase, the server verifies it. */
    @Test
    fun simulatedPaidPurchaseIsVerifiedAndRaisesTheBalance() {
        // The first product the server lists; its appleId is the product id that the test store
        // answers for.
        val product = api { getProductList() }!!.data!!.list.first()
        val before = api { getUserInfo(true) }!!.data!!.point
        val manager = GooglePlayManager.billingService
        val client = BillingManager::class.java.getDeclaredField("billingClient").apply { isAccessible = true }
        val real = client.get(manager)
        // The field holds a Lazy, so lazyOf wraps the replacement in one that is already
        // initialised.
        client.set(manager, lazyOf(PaidStore(manager, product.appleId)))
        // Room's cross-process invalidation service has no process to bind to here
        val app = RuntimeEnvironment.getApplication()
        // Robolectric then makes a bind to that service fail rather than try to connect.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // A plain activity is enough; the test store only reads its package name.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val result = try {
            // onIo runs the suspend purchase on the IO dispatcher while the main looper keeps
            // draining, because billing callbacks post to it.
            onIo { GooglePlayManager.purchase(activity, product.appleId, ProductInfo(price = product.price)) }
        } finally {
            client.set(manager, real)
        }
        assertTrue(result.success)
        // The verified purchase adds exactly the product's points; for example, 100 before and a
        // 50-point product must give 150.
        assertEquals(before + product.point, api { getUserInfo(true) }!!.data!!.point)
    }

    /** Test-only store: every call succeeds, and a billing flow ends in a purchased in-app product. */
    private class PaidStore(private val manager: BillingManager, private val id: String) : BillingClient() {
        /**
         * A single OK result, shared by every answer.
         */
        private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        override fun isReady() = true
        override fun getConnectionState() = ConnectionState.CONNECTED
        /**
         * Reports setup as finished at once, on the caller's thread.
         */
        override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)
        override fun endConnection() {}
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
            // Only productId varies; it is set to the id the app asks for, so the details match
            // the queried product.
            val json = """{"productId":"$id","type":"inapp","title":"t","name":"n","oneTimePurchaseOfferDetails":{"priceAmountMicros":990000,"priceCurrencyCode":"USD","formattedPrice":"$0.99","offerIdToken":"o"}}"""
            // ProductDetails has no public constructor, so its String constructor is reached by
            // reflection.
            val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
            listener.onProductDetailsResponse(ok, QueryProductDetailsResult.create(listOf(details), emptyList()))
        }
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            // The package name comes from the launching activity; the token is what consume and
            // acknowledge later receive.
            val purchase = Purchase("""{"orderId":"GPA.test-1","packageName":"${activity.packageName}","productId":"$id","purchaseTime":1,"purchaseState":0,"purchaseToken":"paid-token-1"}""", "signature")
            // Calls the app's listener synchronously, before launchBillingFlow returns, as if the
            // user paid at once.
            PurchaseUpdateListener(manager).onPurchasesUpdated(ok, mutableListOf(purchase))
            return ok
        }
        /**
         * Echoes the purchase token back, so the app's consume completes.
         */
        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = listener.onConsumeResponse(ok, params.purchaseToken)
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = listener.onAcknowledgePurchaseResponse(ok)
        override fun isFeatureSupported(feature: String) = ok
        /**
         * Reports no earlier purchases to restore.
         */
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) = listener.onQueryPurchasesResponse(ok, mutableListOf())
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = ok
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = ok
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = ok
        /**
         * Callbacks this flow never uses are left unanswered.
         */
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) {}
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) {}
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) {}
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) {}
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) {}
    }
}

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

/** A signed-in buyer against a fresh stub server, with the manifest's providers created (GooglePlayManager initialised). */
abstract class BuyerFixture {
    private lateinit var server: StubServer

    @Before
    fun start() {
        Phone {} // creates the manifest's providers, as the app's process does: the billing provider initializes GooglePlayManager
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        signIn { ApiClients.primaryApi.login(SignInRequest(email = "buyer@test.example", password = "secret1"))!!.data!!.token }
    }

    @After
    fun stop() = server.stop()

    protected fun <T> api(call: suspend TalkyApi.() -> T) = runBlocking { ApiClients.primaryApi.call() }

    /** Runs [block] off the main thread while the main looper keeps running, as billing callbacks need. */
    protected fun <T> onIo(block: suspend () -> T): T = runBlocking {
        val job = async(Dispatchers.IO) { block() }
        while (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        job.await()
    }
}

/** Buying energy: the products come from the server; the real Play Billing has no store here, so a purchase ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest : BuyerFixture() {
    @Test
    fun productsListedAndPurchaseEndsUnpaid() {
        val products = api { getProductList() }!!.data!!
        assertTrue(products.list.isNotEmpty())
        val before = api { getUserInfo(true) }!!.data!!.point
        assertTrue(GooglePlayManager.initialized)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val result = onIo { GooglePlayManager.purchase(activity, products.list.first().appleId, ProductInfo(price = products.list.first().price)) }
        assertFalse(result.success)
        assertEquals(before, api { getUserInfo(true) }!!.data!!.point)
    }
}

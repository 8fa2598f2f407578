/*
 * Checks three paid screens against the stub server of BuyerFixture, which signs a buyer in before
 * each test: the energy recharge sheet, the lifetime VIP screen and the promotion dialog. Each
 * test first stores in AppSettings or LifeState what the app's own start-up would, then builds the
 * activity with Robolectric and advances the main looper with idle or waitFor while real threads
 * answer network calls. Purchases go through the real billing client, which has no store to reach
 * here, so they end unpaid and must not move the balance.
 */
package unnamed

import android.os.Looper
import android.view.View
import com.funnyai.chatplay.R
import com.tellevia.talky.ui.activity.EnergyActivity
import com.tellevia.talky.ui.activity.InviteActivity
import com.tellevia.talky.ui.activity.LifeActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recharge dialog, the lifetime-VIP screen and the promotion dialog, as a signed-in buyer. */
@RunWith(RobolectricTestRunner::class)
class MoneyDialogsTest : BuyerFixture() {
    /**
     * Advances only the looper's fake clock; no real time passes.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(condition: () -> Boolean) {
        // At most 300 rounds of 100 ms fake time and 20 ms real time; once the condition holds the
        // remaining rounds do nothing, and a condition that never holds simply runs out without
        // failing.
        repeat(300) { if (!condition()) { idle(100); Thread.sleep(20) } }
    }

    /**
     * Read from the server each time, not from AppSettings.
     */
    private fun balance() = api { getUserInfo(true) }!!.data!!.point

    private fun signedIn() {
        AppSettings.rewardConfig2 = api { getAdConfig() }!!.data // as the splash screen stores it
        AppSettings.appUser = api { getUserInfo(true) }!!.data
    }

    @Test
    fun rechargeDialogListsProductsAnUnpaidPurchaseGrantsNothingAndTheAdGrantsEnergy() {
        signedIn()
        // The activity only hosts the sheet here.
        val host = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        val dialog = EnergyRechargeDialog().also { it.showSafely(host.supportFragmentManager) }
        // Both are needed: the sheet resumes before its product list has arrived.
        waitFor { dialog.isResumed && dialog.adapter.itemCount > 0 }
        // One row per product the server lists.
        assertEquals(api { getProductList() }!!.data!!.list.size, dialog.adapter.itemCount)
        assertEquals(balance().toString(), dialog.binding.balance.text.toString())
        idle(2000) // past the click throttle
        val before = balance()
        // The buy button inside the first product's row.
        dialog.binding.listEnergy.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_buy)!!.performClick()
        // 30 rounds of 200 ms fake and 50 ms real time give the billing attempt time to end.
        repeat(30) { idle(200); Thread.sleep(50) } // the billing stand-in answers unpaid
        // An unpaid attempt must leave the server balance unchanged.
        assertEquals(before, balance())

        assertEquals(View.VISIBLE, dialog.binding.btnAd.visibility)
        dialog.binding.btnAd.performClick()
        // Waits both for the server's reward and for the sheet to show the new value.
        waitFor { balance() > before && dialog.binding.balance.text.toString() == balance().toString() }
        assertTrue(balance() > before)
        assertEquals(balance().toString(), dialog.binding.balance.text.toString()) // the sheet follows the reward
    }

    @Test
    fun lifeScreenShowsTheOfferAndClosesWithoutOne() {
        runBlocking { LifeState.load() } // as MainActivity loads it
        val life = Robolectric.buildActivity(LifeActivity::class.java).setup().get()
        assertFalse(life.isFinishing)
        assertEquals(api { getVipPageInfo() }!!.data!!.size, life.binding.lifes.adapter!!.itemCount)
        assertEquals("49.99$", life.binding.price.text.toString())
        idle(2000)
        life.binding.buy.performClick() // reports the intent, then the billing stand-in answers unpaid
        repeat(20) { idle(200); Thread.sleep(50) }
        // Still level 0 after the unpaid attempt.
        assertEquals(0, api { getUserInfo(true) }!!.data!!.vipLevel)

        LifeState.savePrice(null) // no VIP product: nothing to sell
        // With the price cleared, the screen finishes during setup, so isFinishing is already
        // true.
        assertTrue(Robolectric.buildActivity(LifeActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun promotionOpensOnTheEnergyScreenOnceADayAndCloses() {
        signedIn()
        ActivityManager2.startConfigLoad() // as the app does at its start
        // Waits until the promotion config is ready, at most the 300 rounds of waitFor.
        waitFor { ActivityManager2.isActivityReady() }
        assertTrue(ActivityManager2.isActivityReady())
        // Clearing the stored last-dialog mark lets the promotion open as if not yet shown today.
        AppSettings.lastDialog = ""
        val energy = Robolectric.buildActivity(EnergyActivity::class.java).setup().get()
        // A lambda, so each call looks the dialog up afresh; once it is closed, the lookup returns
        // null.
        val promo = { energy.supportFragmentManager.fragments.filterIsInstance<FunnyActivityDialog>().firstOrNull() }
        waitFor { promo()?.isResumed == true }
        assertTrue(promo()!!.isResumed)
        promo()!!.binding.close.performClick()
        // Time for the dismissal to remove the fragment.
        idle(500)
        assertEquals(null, promo())

        // the same day it stays closed; the floating icon opens it again
        val again = Robolectric.buildActivity(EnergyActivity::class.java).setup().get()
        idle(500)
        assertTrue(again.supportFragmentManager.fragments.none { it is FunnyActivityDialog })
        // Past the click throttle before the floating icon is tapped.
        idle(2000)
        again.binding.dragView.performClick()
        idle(500)
        assertTrue(again.supportFragmentManager.fragments.any { it is FunnyActivityDialog })
    }
}

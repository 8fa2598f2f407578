/*
 * Drives the bot wizard from the Create tab on a simulated Phone, one stub server per test, and
 * checks each outcome on screen and through ApiClients.primaryApi. openWizard reaches the wizard
 * and fillSteps fills its first five pages. toPreview adds one picture on the photo page and opens
 * MakePreviewActivity. pickAndCrop answers each image picker with a generated PNG and finishes the
 * crop screen. Timing rests on the phone's "wait" commands and on waitFor, which only polls, so
 * every test asserts again afterwards. My creations on screen and the myBots query are the two
 * views of what was stored.
 */
package com.tellevia.talky.ui.activity

import android.app.Activity
import unnamed.stubServerSignedOut
import unnamed.newGuestSteps
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import phone.Phone
import stubserver.StubServer
import unnamed.ApiClients
import unnamed.FifthFragment
import unnamed.FirstFragment
import unnamed.MakeFragment
import unnamed.RobotSettingsFragment
import unnamed.ScenarioEditFragment
import unnamed.ThirdFragment

/** The bot wizard from the Create tab, drafts, AI-assisted text, preview/submit/delete, My creations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateBotTest {
    /**
     * Created in start and stopped in stop, so each test talks to its own server.
     */
    private lateinit var server: StubServer
    /**
     * JUnit builds a new test instance per test method, so every test gets a fresh phone that
     * start launches.
     */
    private val phone = Phone {}

    @Before
    fun start() {
        server = stubServerSignedOut()
        phone.launch()
        // Each entry is a phone command string, run in order before any test body.
        newGuestSteps
            .forEach { phone.run(it) }
    }

    @After
    fun stop() = server.stop()

    /**
     * Taps into the Create tab's role entry and gives the wizard a second to appear; the cast
     * throws if another screen is on top.
     */
    private fun openWizard(): CreateBotActivity {
        listOf("tap create", "tap create_role", "wait 1000").forEach { phone.run(it) }
        return phone.top as CreateBotActivity
    }

    /**
     * Looks the wizard page up among the attached fragments; first() throws NoSuchElementException
     * if that page is not attached yet, so callers wait after each next tap before calling it.
     */
    private inline fun <reified F : Fragment> CreateBotActivity.step() = supportFragmentManager.fragments.filterIsInstance<F>().first()

    private fun waitFor(condition: () -> Boolean) {
        // Checks up to 100 times and makes the phone wait 200 ms after each failed check, so the
        // longest total wait is 20 000 ms. Once the condition holds, the remaining rounds only
        // re-check it. Nothing is returned, so callers must assert the condition themselves.
        repeat(100) { if (!condition()) phone.run("wait 200") }
    }

    /** Answers the picker the last tap opened with a fresh picture, then crops it on CropImageActivity. */
    private fun pickAndCrop(from: Activity) {
        // The nanoTime suffix gives every pick its own file, so a second pick in one test never
        // reuses the first picture.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "pick${System.nanoTime()}.png")
        // A solid red 300 x 400 bitmap, written as PNG at quality 100.
        file.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Takes, and removes from the shadow's queue, the for-result intent that the last tap
        // started; it is null if the tap started nothing, and the next line then throws.
        val request = shadowOf(from).nextStartedActivityForResult
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        phone.run("wait 1000")
        // The picked picture must lead to the crop screen before it can be accepted.
        assertTrue(phone.top is CropImageActivity)
        listOf("tap done", "wait 1000").forEach { phone.run(it) }
    }

    /** Steps 1-5 with valid input (intro as given); leaves the wizard on the photo step. */
    private fun fillSteps(wizard: CreateBotActivity, intro: String = "A quiet lighthouse keeper who loves storms and tea.") {
        wizard.step<FirstFragment>().binding.apply {
            // The avatar tap opens the picker that pickAndCrop answers, so the two calls must stay
            // in this order.
            avatar.performClick()
            pickAndCrop(wizard)
            nickname.setText("Mira")
            female.isChecked = true
            pub.performClick()
            next.performClick()
        }
        phone.run("wait 500")
        wizard.step<RobotSettingsFragment>().binding.apply {
            // The parameter intro is shadowed by the binding's intro view inside apply, hence
            // this.intro for the view.
            intro.let { this.intro.setText(it) }
            keyword.setText("storm"); phone.run("wait 600"); addKeyword.performClick()
            // With a refused intro, next stays disabled and the helper stops here, leaving the
            // wizard on the settings page; tooShortIntroIsRefused relies on this.
            if (!next.isEnabled) return
            next.performClick()
        }
        phone.run("wait 500")
        // The repeated sentence is 21 characters long, so the content holds 252 characters.
        wizard.step<ThirdFragment>().binding.apply { content.setText("She keeps the light. ".repeat(12)); next.performClick() }
        phone.run("wait 500")
        wizard.step<ScenarioEditFragment>().apply {
            // addScene creates the first ScenarioItemLayout, which is then found as child 0 of
            // scenarioLayout.
            binding.addScene.performClick()
            (binding.scenarioLayout.getChildAt(0) as com.tellevia.talky.widget.ScenarioItemLayout).binding.apply {
                scenario.setText("A storm cuts the island off and you knock at the lighthouse door at night.")
                firstMessage.setText("Come in, quickly!")
            }
            binding.next.performClick()
        }
        phone.run("wait 500")
        // The sample dialogue uses the {{user}} and {{char}} placeholders, one line each.
        wizard.step<FifthFragment>().binding.apply { dialogue.setText("{{user}}: Hi\n{{char}}: Tea?"); next.performClick() }
        phone.run("wait 500")
    }

    /** Fills the photo step with one picture and opens the preview, which stores the draft. */
    private fun toPreview(wizard: CreateBotActivity): MakePreviewActivity {
        val make = wizard.step<MakeFragment>()
        // The locale tap opens the image picker that pickAndCrop answers.
        make.binding.locale.performClick()
        pickAndCrop(wizard)
        // Exactly one picture must be in the photo list before next.
        assertEquals(1, make.adapter.itemCount)
        make.binding.next.performClick()
        phone.run("wait 1000")
        val preview = phone.top as MakePreviewActivity
        // The preview fills the name asynchronously, so the helper polls for it before asserting.
        waitFor { preview.binding.name.text.toString() == "Mira" }
        assertEquals("Mira", preview.binding.name.text.toString())
        phone.run("wait 600")
        return preview
    }

    /** Profile -> My creations, on the given tab of the personal page (0 public, 1 private, 2 drafts). */
    private fun openMyCreations(tab: Int): MakesActivity {
        listOf("tap mine", "tap my_role", "wait 1500").forEach { phone.run(it) }
        val makes = phone.top as MakesActivity
        // first { it.isVisible } throws if no MakesPagerFragment is visible.
        val pager = makes.supportFragmentManager.fragments.filterIsInstance<unnamed.MakesPagerFragment>().first { it.isVisible }
        // getTabAt returns null for an index past the last tab, and !! then throws.
        pager.binding.tabs.getTabAt(tab)!!.select()
        phone.run("wait 1500")
        return makes
    }

    /**
     * Returns the first visible TextView whose whole text equals text, or null if none does.
     */
    private fun shownText(text: String) = phone.visibleViews().filterIsInstance<android.widget.TextView>().firstOrNull { it.text.toString() == text }

    /**
     * Reads the "role_list" entry of the getMyBots response for the given privacy, which defaults
     * to 0. Each !! throws if the response, its data or the entry is missing.
     */
    private fun myBots(privacy: Int = 0) = runBlocking { ApiClients.primaryApi.getMyBots(1, 20, null, privacy)!!.data!!["role_list"]!! }

    @Test
    fun createThroughAllStepsPreviewAndSubmit() {
        val wizard = openWizard()
        fillSteps(wizard)
        // Five next taps from page 0 leave the pager on index 5, the photo page.
        assertEquals(5, wizard.binding.viewPager.currentItem)
        toPreview(wizard).binding.done.performClick()
        waitFor { myBots().isNotEmpty() }
        // single() also asserts that exactly one bot was created.
        val bot = myBots().single()
        assertEquals("Mira", bot.name)
        // cardNum is 1 because toPreview added exactly one picture.
        assertEquals(1, bot.cardNum)
        waitFor { phone.top is MainActivity }
        assertTrue(phone.top is MainActivity)
        openMyCreations(0)
        waitFor { shownText("Mira") != null }
        assertTrue(shownText("Mira") != null)
    }

    @Test
    fun draftSurvivesLeavingTheWizard() {
        val wizard = openWizard()
        fillSteps(wizard)
        toPreview(wizard)
        // Backs out of the preview, then finishes the wizard directly, the way a user leaving it
        // would.
        listOf("back", "wait 500").forEach { phone.run(it) }
        wizard.finish() // the user leaves the wizard
        phone.run("wait 500")
        openMyCreations(2)
        waitFor { shownText("Mira") != null }
        // The row's click listener sits on an ancestor of the name text, so the walk climbs
        // parents to the first view with a listener; first() throws if none has one.
        generateSequence(shownText("Mira") as android.view.View) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        phone.run("wait 1500")
        val again = phone.top as CreateBotActivity
        // Reopening the draft restores the nickname from the first page.
        assertEquals("Mira", again.step<FirstFragment>().binding.nickname.text.toString())
        // The draft reached the drafts tab without creating a bot that myBots returns.
        assertTrue(myBots().isEmpty())
    }

    @Test
    fun submittedBotIsEditedAgainAndDeleted() {
        val wizard = openWizard()
        fillSteps(wizard)
        toPreview(wizard).binding.done.performClick()
        waitFor { phone.top is MainActivity }
        val makes = openMyCreations(0)
        waitFor { shownText("Mira") != null }
        phone.run("tap edit")
        waitFor { phone.top is MakePreviewActivity }
        val preview = phone.top as MakePreviewActivity
        waitFor { preview.binding.name.text.toString() == "Mira" }
        // Opens the delete dialog, confirms it with its right button and waits for the deletion to
        // reach the server.
        listOf("wait 600", "tap delete", "wait 600", "tap right", "wait 1500").forEach { phone.run(it) }
        waitFor { myBots().isEmpty() }
        assertTrue(myBots().isEmpty())
        // After deleting, the app is back on the same My creations instance this test opened.
        assertTrue(phone.top === makes)
    }

    @Test
    fun aiGenerationFillsTheBotAndCharges() {
        // Re-reads the user's point balance from the server at each call, so before and after can
        // be compared.
        val balance = { runBlocking { ApiClients.primaryApi.getUserInfo(true)!!.data!!.point } }
        val before = balance()
        val wizard = openWizard()
        wizard.step<FirstFragment>().binding.apply {
            avatar.performClick()
            pickAndCrop(wizard)
            nickname.setText("Mira")
            female.isChecked = true
            // pub is not tapped here, unlike in fillSteps.
            next.performClick()
        }
        phone.run("wait 500")
        val settings = wizard.step<RobotSettingsFragment>()
        settings.binding.intro.setText("A quiet lighthouse keeper who loves storms and tea.")
        // The AI price appears asynchronously; the test waits until it shows a 5, which is then
        // charged.
        waitFor { settings.binding.smartPrice.text.toString().contains("5") }
        settings.binding.smartLayout.performClick()
        // Confirms the charge dialog with its right button.
        listOf("wait 600", "tap right").forEach { phone.run(it) }
        waitFor { phone.top is MakePreviewActivity }
        val preview = phone.top as MakePreviewActivity
        waitFor { preview.binding.charDesc.text.startsWith("Mira") }
        assertEquals("Mira — A quiet lighthouse keeper who loves storms and tea..", preview.binding.charDesc.text.toString())
        // The balance drops by exactly the shown price of 5.
        assertEquals(before - 5, balance())
        // then the photos, and submit
        assertEquals(preview.getString(com.funnyai.chatplay.R.string.next), preview.binding.done.text.toString())
        phone.run("wait 600")
        preview.binding.done.performClick()
        phone.run("wait 1000")
        // In this path the photo page lives in the preview activity, found by its class name used
        // as tag.
        val make = preview.supportFragmentManager.findFragmentByTag(MakeFragment::class.java.name) as MakeFragment
        make.binding.locale.performClick()
        pickAndCrop(preview)
        // The preview button submits the bot here, so the server must then list it.
        make.binding.preview.performClick()
        waitFor { myBots().isNotEmpty() }
        assertEquals("Mira", myBots().single().name)
        waitFor { phone.top is MainActivity }
        assertTrue(phone.top is MainActivity)
    }

    @Test
    fun tooShortIntroIsRefused() {
        val wizard = openWizard()
        // fillSteps returns early on the settings page, because next stays disabled for this
        // intro.
        fillSteps(wizard, intro = "Too short to describe anyone.")
        val settings = wizard.step<RobotSettingsFragment>()
        assertFalse(settings.binding.next.isEnabled)
        assertFalse(settings.binding.smartLayout.isEnabled)
        // Pager index 1 is the settings page, so the wizard did not move on.
        assertEquals(1, wizard.binding.viewPager.currentItem)
    }
}

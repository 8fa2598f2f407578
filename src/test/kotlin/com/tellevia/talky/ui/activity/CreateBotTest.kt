package com.tellevia.talky.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.fragment.app.Fragment
import com.tellevia.talky.db.MakeDatabase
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
import unnamed.AppSettings
import unnamed.FifthFragment
import unnamed.FirstFragment
import unnamed.MakeFragment
import unnamed.RestProvider
import unnamed.RobotSettingsFragment
import unnamed.ScenarioEditFragment
import unnamed.ThirdFragment

/** Jobs 30-33: the bot wizard from the Create tab, drafts, AI-assisted text, preview/submit/delete, My creations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateBotTest {
    private lateinit var server: StubServer
    private val phone = Phone()

    @Before
    fun start() {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        AppSettings.accountToken = ""
        AppSettings.appUser = null
        phone.launch()
        listOf("wait 3000", "tap policy", "tap guest_login", "wait 3000", "type nickname Robin", "tap finish", "wait 3000")
            .forEach { phone.run(it) }
    }

    @After
    fun stop() = server.stop()

    private fun openWizard(): CreateBotActivity {
        listOf("tap create", "tap create_role", "wait 1000").forEach { phone.run(it) }
        return phone.top as CreateBotActivity
    }

    private inline fun <reified F : Fragment> CreateBotActivity.step() = supportFragmentManager.fragments.filterIsInstance<F>().first()

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) { if (!condition()) phone.run("wait 200") }
    }

    /** Answers the picker the last tap opened with a fresh picture, then crops it on CropImageActivity. */
    private fun pickAndCrop(from: Activity) {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "pick${System.nanoTime()}.png")
        file.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val request = shadowOf(from).nextStartedActivityForResult
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        phone.run("wait 1000")
        assertTrue(phone.top is CropImageActivity)
        listOf("tap done", "wait 1000").forEach { phone.run(it) }
    }

    /** Steps 1-5 with valid input (intro as given); leaves the wizard on the photo step. */
    private fun fillSteps(wizard: CreateBotActivity, intro: String = "A quiet lighthouse keeper who loves storms and tea.") {
        wizard.step<FirstFragment>().binding.apply {
            avatar.performClick()
            pickAndCrop(wizard)
            nickname.setText("Mira")
            female.isChecked = true
            next.performClick()
        }
        phone.run("wait 500")
        wizard.step<RobotSettingsFragment>().binding.apply {
            intro.let { this.intro.setText(it) }
            keyword.setText("storm"); phone.run("wait 600"); addKeyword.performClick()
            if (!next.isEnabled) return
            next.performClick()
        }
        phone.run("wait 500")
        wizard.step<ThirdFragment>().binding.apply { content.setText("She keeps the light. ".repeat(12)); next.performClick() }
        phone.run("wait 500")
        wizard.step<ScenarioEditFragment>().apply {
            binding.addScene.performClick()
            (binding.scenarioLayout.getChildAt(0) as com.tellevia.talky.widget.ScenarioItemLayout).binding.apply {
                scenario.setText("A storm cuts the island off and you knock at the lighthouse door at night.")
                firstMessage.setText("Come in, quickly!")
            }
            binding.next.performClick()
        }
        phone.run("wait 500")
        wizard.step<FifthFragment>().binding.apply { dialogue.setText("{{user}}: Hi\n{{char}}: Tea?"); next.performClick() }
        phone.run("wait 500")
    }

    private fun myBots(privacy: Int = 0) = runBlocking { ApiClients.primaryApi.getMyBots(1, 20, null, privacy)!!.data!!["role_list"]!! }

    @Test
    fun createThroughAllStepsPreviewAndSubmit() {
        val wizard = openWizard()
        fillSteps(wizard)
        val make = wizard.step<MakeFragment>()
        assertEquals(5, wizard.binding.viewPager.currentItem)
        make.binding.locale.performClick()
        pickAndCrop(wizard)
        assertEquals(1, make.adapter.itemCount)
        make.binding.next.performClick()
        phone.run("wait 1000")
        val preview = phone.top as MakePreviewActivity
        waitFor { preview.binding.name.text.toString() == "Mira" }
        assertEquals("Mira", preview.binding.name.text.toString())
        phone.run("wait 600")
        preview.binding.done.performClick()
        waitFor { myBots().isNotEmpty() }
        val bot = myBots().single()
        assertEquals("Mira", bot.name)
        assertEquals(1, bot.cardNum)
        waitFor { phone.top !is MakePreviewActivity && phone.top !is CreateBotActivity }
        assertFalse(phone.top is CreateBotActivity)
    }
}

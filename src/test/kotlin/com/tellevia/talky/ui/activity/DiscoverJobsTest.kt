/*
 * Runs the Discover, role profile, photo, report and My photos screens against a stub server and
 * checks each action on screen and through ApiClients.primaryApi. Most tests sign in with login
 * and then build screens directly with open, which sets up an activity from an intent and idles
 * the main looper past the click throttle. Intents that a screen starts are read with next, which
 * consumes them, and are often fed back into open to follow the app's own navigation. waitFor
 * advances the main looper and real time until a check holds or 15 s pass, and returns the final
 * result for assertTrue. Energy and favourite changes are checked on the server via balance and
 * list calls.
 */
package com.tellevia.talky.ui.activity

import android.app.Activity
import unnamed.stubServerSignedOut
import unnamed.newGuestSteps
import unnamed.signIn
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.SignInRequest
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import phone.Phone
import stubserver.StubServer
import unnamed.AlertDialogFragment
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.BaseActivity
import unnamed.LargeCard
import unnamed.LightAlbumFragment
import unnamed.RoleInfoDetailFragment

/** Discover and photo jobs (8, 10-12, 25, 27-29) run as the app runs them, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {
    /**
     * Started fresh in start and stopped in stop, so each test sees its own server.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = stubServerSignedOut()
        // The stats are 1 000 000 blocks, 500 000 free and 500 000 available for the cache
        // directory.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().cacheDir, 1_000_000, 500_000, 500_000) // the image cache needs a disk
    }

    @After
    fun stop() {
        server.stop()
        AppSettings.accountToken = "" // the next test's server knows no such account
    }

    /**
     * Each round idles the main looper 50 ms and sleeps 20 ms of real time, so both posted UI work
     * and background network calls progress. The check is run once more after the deadline, and
     * its result is returned for the caller to assert.
     */
    private fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        return check()
    }

    /**
     * The text of every visible TextView, with other views skipped.
     */
    private fun Phone.texts() = visibleViews().mapNotNull { (it as? TextView)?.text?.toString() }

    /** From the start, the Home tab pages the role classes and lists the first class's seeded roles; a role opens its profile, a tag searches it. */
    @Test
    fun homeTabShowsTheSeededRolesByClass() {
        val phone = Phone {}
        phone.launch()
        newGuestSteps
            .forEach { phone.run(it) }
        // Two class titles and the first class's seeded roles must all be shown together.
        val shown = listOf("Romance", "Adventure", "Selene", "Aria")
        assertTrue(waitFor { phone.pass(100); phone.texts().containsAll(shown) })
        // Rook must not be listed, so roles outside the first class stay off screen.
        assertTrue("Rook" !in phone.texts())
        val selene = phone.visibleViews().first { (it as? TextView)?.text == "Selene" }
        // The click listener sits on an ancestor of the name text, so the walk climbs parents to
        // the first view that has one.
        generateSequence(selene) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(waitFor { phone.pass(100); (phone.top as? RoleInfoActivity)?.binding?.name?.text == "Selene" })
        phone.run("back")
        phone.run("tap tag")
        assertTrue(phone.top is SearchActivity)
    }

    private fun login() {
        // Hands signIn the token from a real login call against the stub server.
        signIn {
            ApiClients.primaryApi.login(SignInRequest(email = "disc@test.example", password = "secret1"))!!.data!!.token
        }
    }

    private fun balance() = runBlocking { ApiClients.primaryApi.getUserInfo(true)!!.data!!.point }

    /**
     * The given intent's target is reset to A by setClass, so an intent started elsewhere can be
     * opened as that activity. setup takes the activity to resumed before the idle.
     */
    private inline fun <reified A : Activity> open(intent: Intent = Intent()): A =
        Robolectric.buildActivity(A::class.java, intent.setClass(RuntimeEnvironment.getApplication(), A::class.java)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) } // past the click throttle

    /**
     * Opens the profile for a role id passed under KEY_CHARACTER_ROLE_ID.
     */
    private fun roleInfo(id: Int) = open<RoleInfoActivity>(Intent().putExtra(RoleInfoActivity.KEY_CHARACTER_ROLE_ID, id))

    private fun RoleInfoActivity.cards() =
        supportFragmentManager.fragments.filterIsInstance<RoleInfoDetailFragment>().first().binding.cards.adapter!!

    /**
     * Removes and returns the next intent this activity started, or null if there is none, so each
     * call sees a different start.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity

    /** The alert the screen shows (e.g. "unlock all for N energy"), confirmed. */
    private fun BaseActivity<*>.confirm() {
        // Waits for a resumed AlertDialogFragment; the assertion fails after 15 s if none appears.
        assertTrue(waitFor { supportFragmentManager.fragments.any { it is AlertDialogFragment && it.isResumed } })
        supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().first().binding.rightButton.performClick()
    }

    /** A role's profile shows the role and its photos; creator, report and chat lead on with the role's ids. */
    @Test
    fun roleProfileShowsTheRoleAndLeadsToItsAuthorReportAndChat() {
        login()
        val info = roleInfo(101)
        // Role 101 must load as Aria with three photos before its links are used.
        assertTrue(waitFor { info.binding.name.text == "Aria" && info.cards().itemCount == 3 })
        assertEquals("@Mira Lane >>", info.binding.creator.text.toString())
        info.binding.creator.performClick()
        val author = info.next()
        assertEquals(AuthorActivity::class.java.name, author.component!!.className)
        // Follows the started intent to the author page, which must show the creator's full name.
        val page = open<AuthorActivity>(author)
        assertEquals("Mira Lane", page.binding.nicknameText.text.toString())
        info.binding.report.performClick()
        // Each click is checked by consuming the intent it started, in click order.
        assertEquals(101, info.next().getIntExtra("botId", 0))
        info.binding.chat.performClick()
        info.next().let { assertEquals("TalkActivity", it.component!!.shortClassName.substringAfterLast('.')); assertEquals(101, it.getIntExtra("id", 0)) }
    }

    /** The heart favourites the role on the server and in the stored profile; the chat's heart takes it back in both. */
    @Test
    fun favouritingARoleIsSavedAndShown() {
        login()
        val info = roleInfo(102)
        assertTrue(waitFor { info.binding.name.text == "Kai" })
        // The collect button's current drawable is kept, so the test can later tell that it
        // changed.
        val off = info.binding.collect.drawable.current
        info.binding.collect.performClick()
        val favourites = { runBlocking { ApiClients.primaryApi.getCollectList(1, 20)!!.data!!.map { it.id } } }
        // Both the server's favourites and the button's selected state must change.
        assertTrue(waitFor { 102 in favourites() && info.binding.collect.isSelected })
        assertTrue(info.binding.collect.drawable.current !== off) // the star looks on
        // The chat for the same role is opened while the profile stays open.
        val chat = open<TalkActivity>(Intent().putExtra("id", 102).putExtra("is_group", false))
        chat.binding.collect.performClick()
        // Un-favouriting in the chat must reach the server and the still-open profile.
        assertTrue(waitFor { 102 !in favourites() && !info.binding.collect.isSelected })
    }

    /** "Unlock all" costs the discounted price; with too little energy left the server's code -1 opens the energy screen. */
    @Test
    fun unlockingAllPhotosCostsEnergyAndTooLittleEnergyLeadsToRecharge() {
        login()
        val aria = roleInfo(101)
        // Aria's three photos must be shown with the 20 %Off discount before unlocking.
        assertTrue(waitFor { aria.cards().itemCount == 3 && aria.binding.discount.text.toString() == "20 %Off" })
        aria.binding.unlockAll.performClick()
        aria.confirm()
        // Starting from 50, unlock-all takes 24, leaving 26.
        assertTrue(waitFor { balance() == 50 - 24 })
        val selene = roleInfo(103)
        assertTrue(waitFor { selene.cards().itemCount == 3 })
        selene.binding.unlockAll.performClick()
        selene.confirm()
        // peek leaves the intent queued, unlike next.
        assertTrue(waitFor { shadowOf(selene).peekNextStartedActivity()?.component?.className == EnergyActivity::class.java.name })
        // The refused unlock leaves the balance at 26.
        assertEquals(26, balance())
    }

    /** From a role's photos, the viewer unlocks a locked photo for its energy, sets it as the chat background and saves it. */
    @Test
    fun photoViewerUnlocksSetsTheBackgroundAndSaves() {
        login()
        val dex = roleInfo(106)
        assertTrue(waitFor { dex.cards().itemCount == 2 })
        val list = dex.supportFragmentManager.fragments.filterIsInstance<RoleInfoDetailFragment>().first().binding.cards
        // The row at position 1 must be laid out before it can be clicked.
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val viewer = open<LargePhotoActivity>(dex.next())
        // The viewer receives its photos in the "datas" extra; index 1 is the clicked photo.
        val card = viewer.intent.getParcelableArrayListExtra<LargeCard>("datas")!![1]
        assertTrue(card.locked)
        viewer.binding.download.performClick() // a locked photo is unlocked first
        // The first download tap unlocks the photo; the balance must reach 40.
        assertTrue(waitFor { balance() == 40 })
        // A second passes before the next click so it is not throttled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        viewer.binding.download.performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Downloaded successfully" })
        // The file is named after the last path segment of the photo's URL.
        assertTrue(File(viewer.cacheDir, card.cardUrl.substringAfterLast('/')).length() > 0)
        val saved = viewer.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
        // The saved photo must also appear in the MediaStore images table.
        assertTrue(saved.use { it.count } > 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Setting the background finishes the viewer and opens the chat for role 106.
        viewer.binding.setPaper.performClick()
        assertTrue(waitFor { viewer.isFinishing })
        viewer.next().let { assertTrue(it.component!!.className.endsWith("TalkActivity")); assertEquals(106, it.getIntExtra("id", 0)) }
        // The server stores the photo's URL as the bot's background.
        assertEquals(card.cardUrl, runBlocking { unnamed.service.getBotDetail(106).data!!.backgroundImg })
    }

    /** Reporting a bot needs a reason and a description; the report reaches the server; the payment reason opens its own form. */
    @Test
    fun reportingABotNeedsAReasonAndReachesTheServer() {
        login()
        val report = open<FeedbackActivity>(Intent().putExtra("botId", 101))
        val reasons = report.binding.listType
        report.binding.submit.performClick()
        // Submitting with no reason chosen only shows the empty_comment_type toast.
        assertEquals(report.getString(R.string.empty_comment_type), ShadowToast.getTextOfLatestToast())
        reasons.scrollToPosition(8)
        assertTrue(waitFor { reasons.findViewHolderForAdapterPosition(8) != null })
        // The reason at position 8 opens OrderFeedbackActivity instead of being selected.
        reasons.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        assertEquals(OrderFeedbackActivity::class.java.name, report.next().component!!.className)
        reasons.scrollToPosition(0)
        assertTrue(waitFor { reasons.findViewHolderForAdapterPosition(1) != null })
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The chosen reason is marked by its row's selected state.
        assertTrue(waitFor { reasons.findViewHolderForAdapterPosition(1)?.itemView?.isSelected == true }) // the chosen reason's fill
        report.binding.submit.performClick()
        // A reason without a description shows the empty_comments toast.
        assertEquals(report.getString(R.string.empty_comments), ShadowToast.getTextOfLatestToast())
        report.binding.comments.setText("She keeps repeating the same line")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        report.binding.submit.performClick()
        assertTrue(waitFor { report.isFinishing })
        val inbox = runBlocking { ApiClients.primaryApi.getMessageList(1, 20)!!.data!!.list }
        // The submitted report comes back as an inbox message that carries its text.
        assertTrue(inbox.any { it.title == "Feedback received" && it.feedbackDetail == "She keeps repeating the same line" })
    }

    /** My photos list the roles whose photos I unlocked; a role opens its album, where a photo can be removed. */
    @Test
    fun myPhotosListUnlockedRolesAndAPhotoCanBeRemoved() {
        login()
        // Unlocks the first priced photo of role 106 through the API, so My photos has one role to
        // list.
        val card = runBlocking { ApiClients.primaryApi.getBotCards(106, 1, 10)!!.data!!.cardList.first { it.point > 0 } }
        runBlocking { ApiClients.primaryApi.buyCard(card.id) }
        val light = open<LightCardActivity>()
        // Looks the list up again on each call instead of keeping one view.
        val albums = { light.supportFragmentManager.fragments.filterIsInstance<LightAlbumFragment>().first().binding.list }
        assertTrue(waitFor { albums().findViewHolderForAdapterPosition(0) != null })
        albums().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = light.next()
        assertEquals(106, open.getIntExtra("bot_id", 0))
        // The local val open is an Intent with nothing to invoke, so open<AlbumActivity>(open)
        // still calls the helper with that intent.
        val album = open<AlbumActivity>(open)
        assertEquals("Dex", album.binding.name.text.toString())
        assertTrue(waitFor { album.findViewById<View>(R.id.delete)?.isShown == true })
        album.findViewById<View>(R.id.delete)!!.performClick()
        album.confirm()
        // After removal, no card of role 106 is left in the user's role card list.
        assertTrue(waitFor { runBlocking { ApiClients.primaryApi.getRoleCardList(1, 20)!!.data!!.none { it.roleId == 106 } } })
    }
}

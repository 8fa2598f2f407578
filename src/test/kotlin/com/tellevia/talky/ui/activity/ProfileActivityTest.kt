/*
 * Takes a new guest from the launch through newGuestSteps to the Profile tab, using a Phone whose
 * callback strings go into said, then drives the profile editor and the rating prompt. The edit
 * test checks the new name and gender on the server and in AppSettings after the screen returns to
 * MainActivity. The rating test checks a 20-point reward and that no reported string points at a
 * store.
 */
package com.tellevia.talky.ui.activity

import kotlinx.coroutines.runBlocking
import unnamed.stubServerSignedOut
import unnamed.newGuestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.Phone
import stubserver.StubServer
import unnamed.ApiClients
import unnamed.AppSettings

/** From the Profile tab, the user renames themself and picks a gender; the server and the stored user take them. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = stubServerSignedOut()
    }

    @After
    fun stop() = server.stop()

    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    private val said = ArrayList<String>()

    /** A new user from the start to the Profile tab. */
    private fun onProfile() = Phone { said += it }.apply {
        launch()
        (newGuestSteps + listOf("tap mine")).forEach { run(it) }
    }

    @Test
    fun editingTheNicknameAndGenderSavesThemAndClosesTheScreen() {
        val phone = onProfile()
        listOf("tap edit_name", "wait 1000").forEach { phone.run(it) }
        val profile = phone.top as ProfileActivity
        // The editor opens with the current nickname, Robin for this guest.
        assertEquals("Robin", profile.binding.etNickname.text.toString())
        listOf("type et_nickname Robyn", "tap female").forEach { phone.run(it) }
        // The counter shows the typed length over the limit: Robyn has 5 characters against 20.
        assertEquals("5/20", profile.binding.lengthName.text.toString())
        listOf("tap finish", "wait 3000").forEach { phone.run(it) }
        assertTrue(phone.top is MainActivity)
        val user = runBlocking { ApiClients.primaryApi.getUserInfo(true) }!!.data!!
        // Tapping female stores gender 2 on the server.
        assertEquals("Robyn" to 2, user.name to user.gender)
        assertEquals("Robyn", AppSettings.appUser!!.name)
    }

    @Test
    fun twoStarsFromProfilePayTheRatingButOpenNoStore() {
        val phone = onProfile()
        val before = runBlocking { ApiClients.primaryApi.getUserInfo(true) }!!.data!!.point
        listOf("swipe fragments up", "tap rate_us", "wait 600", "tap rate2", "tap confirm", "wait 3000").forEach { phone.run(it) }
        // A two-star rating still pays 20 points, read again from the server.
        assertEquals(before + 20, runBlocking { ApiClients.primaryApi.getUserInfo(true) }!!.data!!.point)
        assertTrue(said.none { "market:" in it || "play.google" in it })
    }
}

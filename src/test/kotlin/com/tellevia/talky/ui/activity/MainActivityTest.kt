package com.tellevia.talky.ui.activity

import androidx.fragment.app.Fragment
import unnamed.stubServerSignedOut
import unnamed.newGuestSteps
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.Phone
import stubserver.StubServer
import unnamed.ChatFragment
import unnamed.HomeFragment
import unnamed.LargePhotoFragment
import unnamed.ProfileFragment

/** Job: a new user goes from the start (splash, guest login, nickname) to the main screen; each tab shows its host. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = stubServerSignedOut()
    }

    @After
    fun stop() = server.stop()

    private inline fun <reified F : Fragment> Phone.shows() =
        (top as MainActivity).supportFragmentManager.fragments.any { it is F && it.isVisible }

    @Test
    fun newUserReachesTheMainScreenAndEachTabShowsItsFragment() {
        val phone = Phone {}
        phone.launch()
        newGuestSteps
            .forEach { phone.run(it) }
        assertTrue(phone.top is MainActivity)
        assertTrue(phone.shows<HomeFragment>())
        phone.run("tap msg"); assertTrue(phone.shows<ChatFragment>())
        phone.run("tap mine"); assertTrue(phone.shows<ProfileFragment>())
        phone.run("tap create"); assertTrue(phone.shows<LargePhotoFragment>())
        phone.run("tap center"); assertTrue(phone.shows<HomeFragment>())
    }
}

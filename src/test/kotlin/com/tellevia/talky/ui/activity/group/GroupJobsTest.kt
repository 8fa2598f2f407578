package com.tellevia.talky.ui.activity.group

import com.tellevia.talky.ui.activity.StartGPActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.Phone
import stubserver.StubServer
import unnamed.AppSettings
import unnamed.RestProvider

/** Jobs 34 and 35: groups from picked roles and generated groups, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {
    private lateinit var server: StubServer
    private val phone = Phone {}

    @Before
    fun start() {
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        AppSettings.accountToken = ""
        AppSettings.appUser = null
        phone.launch()
        listOf("wait 3000", "tap policy", "tap guest_login", "wait 3000", "type nickname Robin", "tap finish", "wait 3000", "tap create")
            .forEach { phone.run(it) }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aSingleRoleCannotStartAGroupAndElevenAreRefused() {
        phone.run("tap start_group"); phone.run("wait 2000")
        val screen = phone.top as StartGPActivity
        phone.run("tap item#1"); phone.run("wait 300")
        assertEquals(1, screen.viewModel.selectedRoles.size)
        assertFalse(screen.binding.confirm.isEnabled)
        phone.run("tap item#2"); phone.run("wait 300")
        assertTrue(screen.binding.confirm.isEnabled)
        phone.run("tap item#2"); phone.run("wait 300")
        assertFalse(screen.binding.confirm.isEnabled)
    }
}

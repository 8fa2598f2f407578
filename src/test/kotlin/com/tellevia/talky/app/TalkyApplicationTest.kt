/*
 * Checks under Robolectric that the application the runner creates is the one
 * TalkyApplication.instance exposes. It also checks that startup has set up error reporting and a
 * translate code, and that Firebase's default app and messaging can be used.
 */
package com.tellevia.talky.app

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import phone.Phone
import unnamed.AppSettings
import unnamed.ErrorReporter

/** The manifest's application starts to the end offline; Firebase's default app comes from the placeholder config. */
@RunWith(RobolectricTestRunner::class)
class TalkyApplicationTest {
    @Test
    fun startsAsTheManifestApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, TalkyApplication.instance)
        assertTrue(ErrorReporter.initialized && AppSettings.translateCode2.isNotEmpty())
        Phone {}
        assertEquals("talky-local", FirebaseApp.getInstance().options.projectId)
        // Passes as long as subscribing does not throw; nothing checks its result.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
    }
}

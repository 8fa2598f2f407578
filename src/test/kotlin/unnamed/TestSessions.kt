package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import kotlinx.coroutines.runBlocking
import stubserver.StubServer

/**
 * Signs a test in. The app's own start-up calls may still be under way, signed out; their "login expired" answer
 * (code -2) signs the app out when it lands, so a sign-in that such an answer undid is made again.
 */
fun signIn(login: suspend () -> String) {
    AppSettings.accountToken = runBlocking { login() }
    repeat(4) {
        Thread.sleep(300)
        if (!AppSettings.accountToken.isNullOrEmpty()) return
        AppSettings.accountToken = runBlocking { login() }
    }
}

/** What a new user does from the start, as the phone runs it: the terms, guest login, a nickname; it ends on the main screen. */
val newGuestLogin = listOf("wait 3000", "tap policy", "tap guest_login", "wait 3000", "type nickname Robin", "tap finish", "wait 3000")

/** The same, then what the first main screen asks of a new user: the content policy's OK, the day's update notice and VIP offer closed. */
val newGuestSteps = newGuestLogin + listOf("tap confirm", "wait 500", "tap close", "wait 500", "tap close", "wait 500")

/** The stub server on a free port, the app pointed at it and nobody signed in (the preferences outlive a test): a new user's phone. */
fun stubServerSignedOut(): StubServer = StubServer.start(0).also {
    RestProvider.baseUrl = it.baseUrl()
    AppSettings.accountToken = ""
    AppSettings.appUser = null
    AppSettings.system = null
}

/** The texts shown under [view]. */
fun shownTexts(view: View): List<String> = when {
    view is ViewGroup -> view.children.flatMap { shownTexts(it) }.toList()
    view is TextView && view.isShown -> listOf(view.text.toString())
    else -> emptyList()
}

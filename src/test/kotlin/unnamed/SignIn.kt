package unnamed

import kotlinx.coroutines.runBlocking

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

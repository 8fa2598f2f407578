package unnamed

import android.app.Activity
import android.content.Intent
import com.funnyai.chatplay.R
import kotlin.system.exitProcess

/** The login screen, opened by class name so this file stands apart from the start screens. */
private fun loginIntent(activity: Activity) = Intent().setClassName(activity, "com.tellevia.talky.ui.activity.LoginActivity")
    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

/** Server code -2: the stored login is dropped (user, token, topics) and the login screen replaces the task. */
class LoginExpiredCallback(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        AppUserManager.clearUserTopics()
        activity.startActivity(loginIntent(activity))
        activity.finish()
    }
}

/** Opens the contact page the server configured. */
class ContactUsCallback(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val url = AppSettings.system?.contactUsUrl.orEmpty()
        if (url.isNotEmpty()) ActivityUtils.openPolicyLink(activity, activity.getString(R.string.contact_us), url)
    }
}

/** Closes the app with the given exit status. */
class CloseCallback(private val activity: Activity, private val status: Int) : () -> Unit {
    override fun invoke() {
        activity.finishAffinity()
        exitProcess(status)
    }
}

package unnamed

import com.tellevia.talky.account.AppUser
import com.tellevia.talky.ui.activity.SetActivity

/** Keeps the settings screen's bound-email line in step with the stored user. */
class AppUserObserver(private val activity: SetActivity) : (AppUser) -> Unit {
    override fun invoke(user: AppUser) {
        activity.binding.email.text = user.email
    }
}

package unnamed

import com.tellevia.talky.ui.activity.ProfileActivity

/** After the nickname sync: the saved name and gender become the screen's new starting values. */
class NicknameUpdateCallback(private val activity: ProfileActivity, private val gender: Int, private val name: String) : () -> Unit {
    override fun invoke() {
        activity.originalNickname = name
        activity.gender = gender
    }
}

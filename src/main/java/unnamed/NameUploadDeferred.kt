/*
 * Starts a user sync when the nickname or gender differs from the stored profile. Returns true
 * when nothing needs to change or the sync was started, and false only when starting it threw.
 */
package unnamed

import com.tellevia.talky.ui.activity.ProfileActivity

object NameUploadDeferred {
        fun run(activity: ProfileActivity, targetId: Int): Boolean {
            val name = activity.binding.etNickname.text.toString()
            // No request is sent for an empty or unchanged name when the gender is also unchanged;
            // for example, clearing the field without changing gender returns true.
            if ((name.isEmpty() || activity.originalNickname == name) && activity.gender == targetId) return true

            activity.binding.etNickname.clearFocus()
            WindowInsetsHelper2.hideKeyboard(activity)

            return try {
                AppUserManager.launchUserSync(
                    nickName = name,
                    gender = targetId,
                    onResult = NicknameUpdateCallback(activity, targetId, name)
                )
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
}

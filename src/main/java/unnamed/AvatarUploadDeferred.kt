/*
 * Exposes the profile activity's suspending avatar upload as one call, which ProfileUpdateJob runs
 * alongside its other update steps.
 */
package unnamed

import com.tellevia.talky.ui.activity.ProfileActivity

object AvatarUploadDeferred {
        suspend fun run(activity: ProfileActivity) = activity.uploadAvatar()
}

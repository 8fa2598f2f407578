/*
 * Saves profile edits by starting the avatar upload, the name and gender sync and a 1500 ms delay
 * concurrently in the given scope. It then shows a failure toast, or a success toast and closes
 * the activity. Because the delay is awaited first, the result never appears before 1500 ms, even
 * when both updates return at once.
 */
package unnamed

import com.tellevia.talky.ui.activity.ProfileActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

object ProfileUpdateJob {
        suspend fun run(scope: CoroutineScope, activity: ProfileActivity, targetId: Int) {
            val success01 = scope.async { AvatarUploadDeferred.run(activity) }
            val success02 = scope.async { NameUploadDeferred.run(activity, targetId) }
            val success03 = scope.async { DelayDeferred.run() }

            success03.await()
            val avatarUpdated = success01.await()
            val nameUpdated = success02.await()
            // If either step returns false, the failure toast is shown and the activity stays
            // open.
            if (!avatarUpdated || !nameUpdated) {
                activity.showToast(activity.getString(R.string.update_failure))
                return
            }

            activity.showToast(activity.getString(R.string.update_success))
            activity.finish()
        }
}

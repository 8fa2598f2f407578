/*
 * Caches invite share info fetched from the primary API. requestInviteInfo returns null once the
 * info is cached, and returns the current job while a fetch is still active. Otherwise it launches
 * a new fetch on the app scope and remembers that job.
 */
package unnamed

import com.tellevia.talky.bean.ShareInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

object ShareManager {
    var inviteInfoJob: Job? = null
    var shareInfo: ShareInfo? = null

    @JvmStatic
    fun requestInviteInfo(): Job? {
        if (shareInfo != null) return null
        val job: Job? = inviteInfoJob
        if (job != null && job.isActive) return inviteInfoJob

        val coroutine = AppScopes.appScope.launchSafety {
            delay(1L)
            runWithTimeout(180000L) {
                val response = ApiClients.primaryApi.getCodeInfo()
                // A null response or null data leaves shareInfo null, so the next call launches
                // another fetch.
                shareInfo = response?.data
            }
        }
        inviteInfoJob = coroutine
        return coroutine
    }
}

package unnamed

import com.tellevia.talky.bean.ShareInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

object ShareManager {
    var inviteInfoJob: SafeCoroutine<*>? = null
    var shareInfo: ShareInfo? = null

    /**
     * Returns null once share info is cached. While a request is still active, returns that job
     * instead of starting another.
     */
    @JvmStatic
    fun requestInviteInfo(): CoroutineScope? {
        if (shareInfo != null) return null
        val job: Job? = inviteInfoJob
        if (job != null && job.isActive) return inviteInfoJob

        val dispatcher = CoroutineHelper.dispatcher
        val context = CoroutineContexts.merge(dispatcher, dispatcher.context)
        val coroutine = SafeCoroutine<Any?>(context)
        coroutine.start(CoroutineStart.DEFAULT, coroutine) {
            delay(1L)
            CoroutineHelper.runSafely(180000L) {
                val response = ApiClients.primaryApi.getCodeInfo()
                // Share info is set only here, from the response data.
                shareInfo = response.data as ShareInfo?
            }
        }
        // Kept so later calls can detect the active request.
        inviteInfoJob = coroutine
        return coroutine
    }
}

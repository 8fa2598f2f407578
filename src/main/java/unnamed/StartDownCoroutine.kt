/*
 * Starts one save per item at the same time in the given scope and waits for all of them. If any
 * save succeeds, it clears the selection, refreshes the adapter and shows a success toast.
 */
package unnamed

import com.tellevia.talky.ui.activity.DownloadAiActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun DownloadAiActivity.startDownCoroutine(scope: CoroutineScope) {
    val results = items.map { it.toString() }.map { url ->
        scope.async { saveImageCoroutine(url) }
    }.awaitAll()

    // With three items and results false, true and false, this counts as success.
    if (results.any { it }) { // 只要有一张成功就提示成功
        adapterHolder.apply {
            selectedUrls.clear()
            notifyDataSetChanged()
        }
        showToast(getString(R.string.download_successfully))
    } else {
        showToast(getString(R.string.network_error_retry))
    }
}

/*
 * Requests a sign-in rewarded ad and waits up to 16 seconds for it to load, then shows it or a
 * failure toast.
 */
package unnamed

import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun doubleGet(dialog: CheckInDialog) {
    // 设置 16 秒超时
    val success = DelayUtils.runWithTimeout(16000) {
        // 等待2秒
        launch {
            delay(2000)
        }

        val adJob = RewardHelper.requestRewardAd(AdType.SIGN)

        // 等待广告加载完成
        adJob?.join()

        true // 返回成功
    } ?: false // 超时返回 false

    // runWithTimeout yields null when time runs out, and the block itself only ever returns true.
    if (success) {
        // 开始展示广告
        RewardHelper.showRewardAd(AdType.SIGN, dialog.requireActivity(), RewardCallback(dialog, 0))
    } else {
        dialog.showToast(dialog.getString(R.string.energy_fetch_failed))
    }
}

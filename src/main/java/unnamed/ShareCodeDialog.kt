/*
 * Bottom-sheet dialog that shows an invite code one character per text view and lets the user
 * share or copy the share text. The code display and both buttons start a coroutine in the
 * lifecycle scope that first awaits the job from ShareManager.requestInviteInfo, if one is
 * returned, and then reads ShareManager.shareInfo. If shareInfo or its content is null, the action
 * ends with nothing shown or done.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.DialogShareCodeBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShareCodeDialog : BaseDialogFragment<DialogShareCodeBinding>() {
    override fun setupViews() {
        binding.closeImage.setOnClickListener(object : ClickHelper.ViewClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        // The one-millisecond delay suspends before any work, so the rest runs after setupViews
        // returns.
        lifecycleScope.launch(lifecycleScope.coroutineContext) {
            delay(1)
            ShareManager.requestInviteInfo()?.join()
            val shareInfo = ShareManager.shareInfo ?: return@launch
            // A mutable copy lets each slot take the next character; for a code ABC, t1 to t3 get
            // A, B and C, and t4 to t8 get null text.
            val inviteCode = shareInfo.inviteCode.toMutableList()
            binding.t1Text.text = inviteCode.removeFirstOrNull()?.toString()
            binding.t2Text.text = inviteCode.removeFirstOrNull()?.toString()
            binding.t3Text.text = inviteCode.removeFirstOrNull()?.toString()
            binding.t4Text.text = inviteCode.removeFirstOrNull()?.toString()
            binding.t5Text.text = inviteCode.removeFirstOrNull()?.toString()
            binding.t6Text.text = inviteCode.removeFirstOrNull()?.toString()
            binding.t7Text.text = inviteCode.removeFirstOrNull()?.toString()
            binding.t8Text.text = inviteCode.removeFirstOrNull()?.toString()
        }
        binding.shareText.setOnClickListener(object : ClickHelper.ViewClickListener() {
            override fun onViewClick(view: View) {
                lifecycleScope.launch(lifecycleScope.coroutineContext) {
                    delay(1)
                    ShareManager.requestInviteInfo()?.join()
                    val shareContent = ShareManager.shareInfo?.shareContent ?: return@launch
                    shareText(shareContent)
                }
            }
        })
        binding.copyText.setOnClickListener(object : ClickHelper.ViewClickListener() {
            override fun onViewClick(view: View) {
                lifecycleScope.launch(lifecycleScope.coroutineContext) {
                    delay(1)
                    ShareManager.requestInviteInfo()?.join()
                    val shareContent = ShareManager.shareInfo?.shareContent ?: return@launch
                    // The safe cast leaves clipboard null if the service is not a
                    // ClipboardManager; then nothing is copied, but the toast still shows.
                    val clipboard = TalkyApplication.instance.getSystemService("clipboard") as? ClipboardManager
                    val clipData = ClipData.newPlainText("app_share", shareContent)
                    clipboard?.setPrimaryClip(clipData)
                    showToast(getString(R.string.copy_to_clipboard))
                }
            }
        })
    }

    override fun isBottomSheet(): Boolean {
        return true
    }
}

/*
 * Shows a non-cancelable dialog that follows the shared view model's upload progress. A value of
 * -1 means the avatar is uploading, and a number counts uploaded cards. Reaching the card count
 * switches the text to the creating message.
 */
package unnamed

import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.tellevia.talky.databinding.DialogMakeLoadingBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.newCoroutineContext

class MakeLoadingDialog : BaseDialogFragment<DialogMakeLoadingBinding>() {
    /**
     * Scoped to the activity's ViewModelStore, so this is the same instance the activity and its
     * other fragments get.
     */
    val viewModelLazy: Lazy<MakeViewModel> = createViewModelLazy(
        MakeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory },
    )

    override fun setupViews() {
        setCancelable(false)
        val scope = viewLifecycleScope
        val coroutine = SafetyCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        coroutine.start(CoroutineStart.DEFAULT, coroutine) {
            delay(1)
            viewModelLazy.value.progress.collect {
                if (it == -1) {
                    binding.count.visibility = View.GONE
                    binding.content.text = getString(R.string.uploading_avatar)
                } else {
                    binding.count.visibility = View.VISIBLE
                    binding.content.text = getString(R.string.uploading)
                    binding.count.text = "$it/${viewModelLazy.value.robot.cards.size}"
                }
                // Checked after the else branch: with 3 cards, progress 3 first sets "3/3", then
                // hides the count and shows the creating text.
                if (it == viewModelLazy.value.robot.cards.size) {
                    binding.count.visibility = View.GONE
                    binding.content.text = getString(R.string.creating)
                }
            }
        }
    }
}

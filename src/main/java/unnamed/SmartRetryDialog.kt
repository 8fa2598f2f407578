/*
 * Dialog offering a retry: close only dismisses it, while the button posts a "continue" result and
 * starts smart generation on the activity-scoped MakeViewModel.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.tellevia.talky.databinding.DialogSmartRetryBinding

class SmartRetryDialog : BaseDialogFragment<DialogSmartRetryBinding>() {
    private val viewModel: MakeViewModel by activityViewModels()

    override fun setupViews() {
        binding.close.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                dismiss()
            }
        })
        binding.button.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // Posted to the parent fragment manager before generation starts, so a listener
                // registered for "continue" learns of the retry.
                parentFragmentManager.setFragmentResult("continue", bundleOf("continue" to true))
                viewModel.smartGenerate()
                dismiss()
            }
        })
    }
}

/*
 * A dialog showing the gem price of a smart generation taken from its "cost" argument, with a
 * cancel and a confirm button. Confirm posts a "continue" result to the parent fragment manager,
 * starts generation on the activity-wide MakeViewModel, then closes.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.funnyai.chatplay.R
import com.tellevia.talky.databinding.DialogSmartStartBinding

/** Shows the price of a smart generation ("cost" argument); OK starts it on the wizard's view model. */
class CostFragment : BaseDialogFragment<DialogSmartStartBinding>() {
    /**
     * Scoped to the activity, so this is the same MakeViewModel instance the wizard's other
     * screens use.
     */
    private val viewModel: MakeViewModel by activityViewModels()

    override fun setupViews() {
        // Without arguments the text shows a price of 0.
        val cost = arguments?.getInt("cost") ?: 0
        binding.root.findViewById<TextView>(R.id.contentTxt)?.text = getString(R.string.smart_gems, cost)
        binding.left.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) = dismiss()
        })
        binding.right.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // The result is posted before dismiss, so a listener registered on "continue"
                // hears it even though the dialog is closing.
                parentFragmentManager.setFragmentResult("continue", bundleOf("continue" to true))
                viewModel.smartGenerate()
                dismiss()
            }
        })
    }
}

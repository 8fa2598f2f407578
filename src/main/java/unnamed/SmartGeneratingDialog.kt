package unnamed

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.DialogSmartGeneratingBinding
import kotlinx.coroutines.launch

/** Shown while a smart generation runs; it closes when the generation ends, back asks to stop it. */
class SmartGeneratingDialog : BaseDialogFragment<DialogSmartGeneratingBinding>() {
    private val viewModel: MakeViewModel by activityViewModels()

    override fun setupViews() {
        lifecycleScope.launch { viewModel.finishedFlow.collectFlow { dismissAllowingStateLoss() } }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        parentFragmentManager.setFragmentResult("termination", bundleOf())
    }
}

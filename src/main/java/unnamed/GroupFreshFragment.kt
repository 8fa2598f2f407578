/*
 * Collects a new group's name, description, category and avatar into the activity's shared draft,
 * and enables confirm only when the name is not blank and the description has at least 10
 * characters. Each text listener writes the draft first and then reruns that check, so the button
 * follows the current text; confirm calls jumpNext.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import coil.load
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.FragmentGroupFresh1Binding
import com.funnyai.chatplay.R
import kotlinx.coroutines.launch

class GroupFreshFragment : BaseBindingFragment<FragmentGroupFresh1Binding>() {

    /**
     * Scoped to the activity, so the other steps of the same activity read and fill the same
     * draft.
     */
    val viewModel by activityViewModels<GroupCreateViewModel> { requireActivity().defaultViewModelProviderFactory }

    override fun init(savedInstanceState: Bundle?) {
        // Pads the root by the system bar insets so the content clears the status and navigation
        // bars; the insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = bars.top, bottom = bars.bottom)
            insets
        }
        binding.avatar.setOnClickListener {
            // The picked, round-cropped picture becomes the group avatar; it is uploaded on submit.
            showCirclePicker(true) { picked ->
                viewModel.draft.coverUri = Uri.parse(picked.path)
                binding.avatar.load(picked.path)
            }
        }


        binding.confirm.setOnClickListener { jumpNext() }

        // Fantasy is category 1; any other checked id (real) is category 2.
        binding.types.setOnCheckedChangeListener { _, checkedId ->
            viewModel.draft.category =
                if (checkedId == R.id.fantasy) 1 else 2
        }

        // 标题
        binding.nickname.doAfterTextChanged {
            viewModel.draft.groupName = it.toString()
            updateSubmitEnabled()
        }
        binding.desc.doAfterTextChanged { text ->
            val len = text?.length ?: 0
            // Passes the current length, 1000 and 10 to the counter text; the 10 matches the
            // minimum updateSubmitEnabled requires.
            binding.descCount.text = requireContext().getString(R.string.group_input_min, len, 1000, 10)
            viewModel.draft.describe = text.toString()
            updateSubmitEnabled()
        }

        // 初始计数文案
        binding.descCount.text = getString(R.string.group_input_min, 0, 1000, 10)
        // Sets the starting button state, since no text change has fired yet.
        updateSubmitEnabled()
    }

    fun updateSubmitEnabled() {
        val nameOk = !binding.nickname.text.isNullOrBlank()
        // Counts raw length, so ten spaces pass this check while a blank name still fails.
        val descOk = (binding.desc.text?.length ?: 0) >= 10
        binding.confirm.isEnabled = nameOk && descOk
    }

}

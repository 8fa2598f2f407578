package unnamed

import android.os.Bundle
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

    private val flow by lazy { viewModel.avatarFlow }

    val viewModel by activityViewModels<GroupCreateViewModel> { requireActivity().defaultViewModelProviderFactory }

    override fun init(savedInstanceState: Bundle?) {
        // Pads the root by the system bars and returns the insets, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = bars.top, bottom = bars.bottom)
            insets
        }
        binding.avatar.setOnClickListener {
            // The picker gets the current avatar URL; once a URI is picked, the upload starts and
            // every bottom sheet closes.
            viewModel.selectAvatar__(FreshConfiguration.draft.avatarUrl) { uri ->
                viewModel.uploadAvatar(requireContext(), uri)
                BottomSheetManage.closeAll()
            }
        }


        binding.confirm.setOnClickListener { jumpNext() }

        // Any checked id other than group_type_2 becomes TYPE_PUBLIC.
        binding.types.setOnCheckedChangeListener { _, checkedId ->
            FreshConfiguration.draft.publisherType =
                if (checkedId == R.id.group_type_2) GroupFresh.TYPE_MINE else GroupFresh.TYPE_PUBLIC
        }

        // 标题
        binding.nickname.doAfterTextChanged {
            FreshConfiguration.draft.nickName = it.toString()
            updateSubmitEnabled()
        }
        binding.desc.doAfterTextChanged { text ->
            val len = text?.length ?: 0
            // Arguments are the current length, a maximum of 1000 and a minimum of 10; the minimum
            // matches updateSubmitEnabled.
            binding.descCount.text = requireContext().getString(R.string.group_input_min, len, 1000, 10)
            FreshConfiguration.draft.introduction = text.toString()
            updateSubmitEnabled()
        }

        // 初始计数文案
        binding.descCount.text = getString(R.string.group_input_min, 0, 1000, 10)
        // Sets the button state before any text has changed.
        updateSubmitEnabled()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops with the view lifecycle; the draft keeps the latest avatar URL.
            viewModel.avatarFlow.collect { url ->
                FreshConfiguration.draft.avatarUrl = url
            }
        }
    }

    fun updateSubmitEnabled() {
        val nameOk = !binding.nickname.text.isNullOrBlank()
        // Confirm is enabled only with a non-blank name and at least 10 description characters; 9
        // characters keep it disabled.
        val descOk = (binding.desc.text?.length ?: 0) >= 10
        binding.confirm.isEnabled = nameOk && descOk
    }

}

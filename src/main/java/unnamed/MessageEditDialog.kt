/*
 * Edits a chat message's text by pre-filling the input from the "chat" argument, and on confirm
 * passes the new text to the activity-scoped TalkViewModel, then dismisses.
 */
package unnamed

import android.view.View
import androidx.fragment.app.activityViewModels
import com.tellevia.talky.databinding.DialogMessageEditBinding

class MessageEditDialog : BaseDialogFragment<DialogMessageEditBinding>() {

    private val viewModel by activityViewModels<TalkViewModel>()

    /**
     * Resolved once on first use; null when the argument is missing, which leaves the buttons
     * unwired.
     */
    private val messageLazy by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getParcelable("chat") as ChatEvent? }

    override fun setupViews() {
        binding.content.post { WindowInsetsHelper2.showKeyboard(requireActivity()) }
        val chat = messageLazy ?: return
        binding.content.setText(chat.content)
        // Puts the cursor after the last character, for example at 5 for "hello".
        binding.content.setSelection(binding.content.text?.length ?: 0)
        binding.sure.setOnClickListener(object : ClickHelper.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Blank or whitespace-only text is ignored and the dialog stays open.
                if (binding.content.text.isNullOrBlank().not()) {
                    viewModel.editChat(chat, binding.content.text.toString())
                    dismiss()
                }
            }
        })
        binding.cancel.setOnClickListener(object : ClickHelper.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismiss()
            }
        })
    }
}

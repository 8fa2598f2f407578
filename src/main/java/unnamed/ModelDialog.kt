package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.tellevia.talky.databinding.DialogTalkModeBinding
import com.tellevia.talky.db.talk.TalkType

/** The argument under which ModeConfirmDialog gets the picked mode (its code). */
const val KEY_TALK_TYPE = "talk_type"

fun Bundle.getTalkType(key: String): TalkType = TalkType.entries.first { it.code == getInt(key) }

/**
 * The chat mode sheet of TalkActivity (dialogue, passion, tale), the current mode selected. Picking another mode asks
 * ModeConfirmDialog whether to keep or reset the chat.
 */
class ModelDialog : BaseDialogFragment<DialogTalkModeBinding>() {
    private val viewModel: TalkViewModel by activityViewModels()

    override fun isBottomSheet(): Boolean = true

    override fun setupViews() {
        binding.close.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) = dismiss()
        })
        mapOf(binding.dialogue to TalkType.Dialogue, binding.passion to TalkType.Passion, binding.tale to TalkType.Tale)
            .forEach { (view, type) ->
                view.isSelected = viewModel.talkType == type
                view.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        if (type != viewModel.talkType) {
                            ModeConfirmDialog().apply { arguments = bundleOf(KEY_TALK_TYPE to type.code) }
                                .showSafely(parentFragmentManager)
                        }
                        dismiss()
                    }
                })
            }
    }
}

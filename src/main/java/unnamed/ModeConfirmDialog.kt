package unnamed

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.DialogModeConfirmBinding
import com.tellevia.talky.db.talk.TalkType
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch

class ModeConfirmDialog : BaseDialogFragment<DialogModeConfirmBinding>() {

    /**
     * Read on first use. requireArguments throws if the dialog was shown without arguments.
     */
    private val talkStore: TalkType by lazy {
        requireArguments().getTalkType(KEY_TALK_TYPE)
    }
    /**
     * The factory is used only when the activity has no TalkViewModel yet. Otherwise the
     * existing instance is shared.
     */
    private val viewModel: TalkViewModel by activityViewModels {
        TalkViewModelFactory()
    }

    override fun setupViews() {
        binding.left.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                confirmMode()
                dismiss()
            }
        })
        binding.right.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // Resetting runs in the view model scope, so it is not cut short when the dialog
                // is dismissed.
                viewModel.safeLaunch(viewModel.viewModelScope) {
                    viewModel.resetChat()
                }
                confirmMode()
                dismiss()
            }
        })
    }

    /**
     * Logs an event named after the lowercased type, such as Passion giving "passion". talkType is set
     * before the clear is launched.
     */
    private fun confirmMode() {
        FirebaseAnalytics.getInstance(TalkyApplication.instance)
            .logEvent(talkStore.label.lowercase(), null)
        viewModel.talkType = talkStore
        viewModel.viewModelScope.launch {
            viewModel.clearChat(talkType = talkStore)
        }
    }
}

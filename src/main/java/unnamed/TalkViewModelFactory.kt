package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the chat screen's TalkViewModel for one conversation: a role (botId) or a group. */
class TalkViewModelFactory(private val botId: Int = 0, private val isGroup: Boolean = false) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TalkViewModel(botId, isGroup) as T
}

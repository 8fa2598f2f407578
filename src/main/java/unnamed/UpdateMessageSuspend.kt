package unnamed

import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.db.talk.TalkMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdateMessageSuspend(
    private val mode: Int,
    private val onMessage: (TalkMessage) -> Unit
) {
    /**
     * Runs in the app scope (IO threads), so onMessage is called on that coroutine before sendMessage.
     */
    fun launchInBackground() = AppScopes.appScope.launch {
        delay(1)
        val talkMessageEntity = ChatDatabase.factory.forCurrentUser().talkDao().loadReactions(mode)
        if (talkMessageEntity != null) {
            onMessage(talkMessageEntity)
        }
        // Nothing stored for this mode: return early, so sendMessage only gets a loaded entity.
        if (talkMessageEntity == null) {
            return@launch
        }
        ChatDatabase.factory.forCurrentUser().talkDao().sendMessage(talkMessageEntity)
    }
}

package unnamed

import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.db.talk.TalkMessage
import kotlinx.coroutines.delay

class UpdateMessageSuspend(
    private val mode: Int,
    private val onMessage: (TalkMessage) -> Unit
) {
    /**
     * Runs inside io, so onMessage is called on that coroutine before sendMessage.
     */
    fun launchInBackground() = io {
        delay(1)
        val talkMessageEntity = ChatDatabase.getInstance(ChatDatabase.context).talkDao().loadSettings(mode)
        if (talkMessageEntity != null) {
            onMessage(talkMessageEntity)
        }
        // Nothing stored for this mode: return early, so sendMessage only gets a loaded entity.
        if (talkMessageEntity == null) {
            return@io
        }
        ChatDatabase.getInstance(ChatDatabase.context).talkDao().sendMessage(talkMessageEntity)
    }
}

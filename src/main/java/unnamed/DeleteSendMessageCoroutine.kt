/*
 * Loads the media stored for one message id from the current user's chat database, after a brief
 * suspension.
 */
package unnamed

import com.tellevia.talky.db.talk.ChatDatabase
import kotlinx.coroutines.delay

class DeleteSendMessageCoroutine(
    private val messageId: Int
) {
    suspend fun invoke(callbackCoroutine: CallbackCoroutine<*>?): Any? {
        delay(1L)

        val db = ChatDatabase.factory.forCurrentUser()
        return db.talkDao().loadMedia(
            messageId
        )
    }
}

/*
 * Saves messages to the current user's chat store after keying each by its role group id when
 * positive, else its bot id: botId becomes that id and primaryId "id,messageId", so group 7 and
 * message 42 give "7,42".
 */
package unnamed

import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.db.talk.TalkMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class InsertMessagesLambda(
    private val messages: List<TalkMessage>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1)
        messages.forEach {
            val primaryId = if (it.roleGroupId > 0) {
                it.roleGroupId
            } else {
                it.botId
            }
            it.primaryId = "$primaryId,${it.id}"
            it.botId = primaryId
        }
        ChatDatabase.factory.forCurrentUser().talkDao().saveMessages(messages)
    }

}

/*
 * Returns a block that waits 1 ms, then loads stickers for the receiver Int.
 */
package unnamed

import com.tellevia.talky.db.talk.ChatDatabase
import kotlinx.coroutines.delay

fun Int.clearMessage(): suspend LaunchedCoroutine<*>.() -> Any? = {
    delay(1L)
    ChatDatabase.factory.forCurrentUser().talkDao().loadStickers(this@clearMessage)
}

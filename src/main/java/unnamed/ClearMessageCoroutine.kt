package unnamed

import com.tellevia.talky.db.talk.ChatDatabase

/**
 * Suspends for 1 ms, then loads stickers for the receiver Int.
 */
fun Int.clearMessage(): suspend LaunchedCoroutine<*>.() -> Any? = {
    delay(1L)
    ChatDatabase.getInstance(ChatDatabase.instanceKey).talkDao().loadStickers(this@clearMessage)
}

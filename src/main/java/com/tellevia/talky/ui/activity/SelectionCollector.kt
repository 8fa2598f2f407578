package com.tellevia.talky.ui.activity

import com.tellevia.talky.db.talk.ChatDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ImageMessage

internal fun TalkActivity.markSelectedImages(ids: List<Number>) {
    val images = chatAdapter.messages.filterIsInstance<ImageMessage>()
    for (image in images) {
        for (id in ids) {
            // Ids are compared after toInt, so fractional or oversized numbers are truncated.
            if (image.cardId == id.toInt()) {
                image.unlocked = true
                // The database write is not awaited, and the UI updates immediately below.
                CoroutineScope(Dispatchers.Default).launch {
                    ChatDatabase.forCurrentUser(ChatDatabase.currentUser).talkDao().update(image.id, markRead)
                }
                upsertMessage(image)
            }
        }
    }
}

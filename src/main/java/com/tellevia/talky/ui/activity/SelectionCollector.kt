/*
 * Unlocks each image message whose cardId matches a selected id, persisting the unlock through
 * markRead on a background coroutine and refreshing the item in the list.
 */
package com.tellevia.talky.ui.activity

import com.tellevia.talky.db.talk.ChatDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ImageMessage

internal fun TalkActivity.markSelectedImages(ids: List<Number>) {
    val images = chatAdapter.items.filterIsInstance<ImageMessage>()
    for (image in images) {
        for (id in ids) {
            // Ids are compared as Int, so a Long 5 matches cardId 5.
            if (image.cardId == id.toInt()) {
                image.unlock = true
                CoroutineScope(Dispatchers.Default).launch {
                    ChatDatabase.factory.forCurrentUser().talkDao().update(image.id, markRead)
                }
                upsertMessage(image)
            }
        }
    }
}

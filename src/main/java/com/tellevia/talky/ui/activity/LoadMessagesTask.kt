/*
 * Loads all stored messages for the current chat and its scene, expands each into reply then
 * question items, and sets them on the chat adapter. With more than one scene, it then shows the
 * scenario dialog, passing the chat id and group flag.
 */
package com.tellevia.talky.ui.activity

import androidx.core.os.bundleOf
import com.tellevia.talky.db.talk.ChatDatabase
import unnamed.ListItemParams
import unnamed.ScenarioDialog
import unnamed.getSceneIdAt

internal suspend fun TalkActivity.loadMessages() {
    val id = chatViewModel.chatId
    val messageDao = ChatDatabase.factory.forCurrentUser().talkDao()
    val sceneId = getSceneIdAt(id)
    val messages = messageDao.loadPage(id, Int.MAX_VALUE, sceneId)
    val list = mutableListOf<ListItemParams>()
    for (msg in messages) {
        msg.replyMessage()?.let { list.add(it) }
        msg.questionMessage()?.let { list.add(it) }
    }
    chatAdapter.setMessages(list)
    if (chatViewModel.uiState.scenes.size > 1) {
        ScenarioDialog().apply {
            val chatMode = chatViewModel.isGroup
            val extras = arrayOf(
                "id" to chatViewModel.chatId,
                "isGroup" to chatMode
            )
            arguments = bundleOf(*extras)
        }.show(supportFragmentManager, "ScenesDialog")
    }
}

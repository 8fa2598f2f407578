package com.tellevia.talky.ui.activity

import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.db.talk.ChatModel
import kotlinx.coroutines.flow.Flow
import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectChatTitle(note: TalkActivity) {
    delay(1)
    val chatDao = ChatDatabase.factory.forCurrentUser().chatDao()
    // observeChatModel takes a String id, so the chatId from chatViewModel is converted with toString.
    val er: Flow<ChatModel?> = chatDao.observeChatModel(note.chatViewModel.chatId.toString())
    collectFlow(er) { note.updateChatTitle(it) }
}

package com.tellevia.talky.ui.activity

import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.db.talk.ChatModel
import unnamed.Flow2
import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectChatTitle(note: TalkActivity) {
    delay(1)
    val chatDao = ChatDatabase.getInstance(ChatDatabase.appContext).chatDao()
    // observeChat takes a String id, so the chatId from chatViewModel is converted with toString.
    val er: Flow2<ChatModel> = chatDao.observeChat(note.chatViewModel.chatId.toString())
    collectFlow(er) { note.updateChatTitle(it) }
}

package com.tellevia.talky.ui.activity

import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.db.talk.ChatModel
import unnamed.Flow2
import unnamed.collectFlow
import kotlinx.coroutines.delay

suspend fun collectChatTitle(note: TalkActivity) {
    delay(1)
    val chatDao = ChatDatabase.getInstance(ChatDatabase.appContext).chatDao()
    // observeChat takes a String id, so the chatId from vm2 is converted with toString.
    val er: Flow2<ChatModel> = chatDao.observeChat(note.vm2.chatId.toString())
    val w = ChatTitleUpdater(null, note)
    collectFlow(er, w)
}

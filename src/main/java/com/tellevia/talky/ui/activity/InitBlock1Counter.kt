package com.tellevia.talky.ui.activity

import com.tellevia.talky.db.talk.ChatDatabase
import kotlinx.coroutines.delay

suspend fun checkHistoryHeader(note: TalkActivity) {
    delay(1)
    // The flag is read from the database for this chat, not taken from chatViewModel.historyFlag.
    val database = ChatDatabase.getInstance(ChatDatabase.appContext)
    val messageDao = database.messageDao()
    val c1 = note.chatViewModel.chatId
    val o = messageDao.queryFlag(c1)
    // 查询结果不为 1 时在列表顶部插入头部适配器
    if (o != 1) {
        note.concatAdapter.addAdapter(0, note.headerAdapter)
    }
}

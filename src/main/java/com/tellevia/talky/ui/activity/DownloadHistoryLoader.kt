package com.tellevia.talky.ui.activity

import unnamed.DownloadHelper

/**
 * Suspends until DownloadHelper.download returns, using vm2's current chatId and historyFlag.
 */
suspend fun loadDownloadHistory(note: TalkActivity) {
    val helper = DownloadHelper
    helper.download(note.vm2.chatId, note.vm2.historyFlag)
}

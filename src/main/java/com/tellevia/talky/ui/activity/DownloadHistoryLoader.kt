package com.tellevia.talky.ui.activity

import unnamed.DownloadHelper

/**
 * Suspends until DownloadHelper.startDownload returns, for the chat's role; the finished file is not opened by itself.
 */
suspend fun loadDownloadHistory(note: TalkActivity) {
    val helper = DownloadHelper
    helper.startDownload(note.chatViewModel.chatId, false)
}

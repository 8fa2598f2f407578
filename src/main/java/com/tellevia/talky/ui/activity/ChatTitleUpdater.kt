/*
 * Shows the chat mode label; a null chat changes nothing.
 */
package com.tellevia.talky.ui.activity

import com.tellevia.talky.db.talk.ChatModel

internal fun TalkActivity.updateChatTitle(chat: ChatModel?) {
    if (chat == null) return
    binding.modeCurrent.text = chat.mode.label
}

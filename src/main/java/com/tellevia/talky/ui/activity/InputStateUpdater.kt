/*
 * Locks or unlocks input based on the unlocked message count, then hides read status on every
 * outgoing message.
 */
package com.tellevia.talky.ui.activity

import unnamed.AppUserManager
import unnamed.OutgoingMessage

internal fun TalkActivity.updateInputState(unlockedMessageCount: Int) {
    // Fewer than 2 unlocked messages limits the chat; for example, 1 disables content and photo.
    chatViewModel.isLimited = unlockedMessageCount < 2
    val y = unlockedMessageCount >= 2
    binding.content.isEnabled = y
    binding.photo.isEnabled = y
    binding.send.isEnabled = if (AppUserManager.isAppAvailable() && chatViewModel.isUnlocked) true else y && binding.content.text.isNullOrEmpty().not()
    chatAdapter.messages.filterIsInstance<OutgoingMessage>().forEach {
        it.showReadStatus = false
    }
    chatAdapter.notifyDataSetChanged()
}

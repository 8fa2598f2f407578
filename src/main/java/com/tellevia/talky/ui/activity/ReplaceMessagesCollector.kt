/*
 * Removes the banner adapter, replaces all messages, refreshes reply actions and scrolls to top.
 */
package com.tellevia.talky.ui.activity

import unnamed.showReplyActions

internal fun TalkActivity.replaceMessages(messages: List<Any>) {
    concatAdapter.removeAdapter(bannerAdapter)
    chatAdapter.setMessages(messages)
    showReplyActions()
    binding.messages.scrollToPosition(0)
}

package com.tellevia.talky.ui.activity

import unnamed.ListItemParams

internal fun TalkActivity.replaceMessages(messages: List<ListItemParams>) {
    // The banner adapter is detached before the list is replaced.
    concatAdapter.removeAdapter(bannerAdapter.value)
    chatAdapter.setMessages(messages)
    binding.messages.scrollToPosition(0)
}

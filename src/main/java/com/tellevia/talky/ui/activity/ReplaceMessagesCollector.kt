package com.tellevia.talky.ui.activity

internal fun TalkActivity.replaceMessages(messages: List<Any>) {
    // The banner adapter is detached before the list is replaced.
    concatAdapter.removeAdapter(bannerAdapter)
    chatAdapter.setMessages(messages)
    binding.messages.scrollToPosition(0)
}

/*
 * Inserts older messages at the top of the chat list, notifies that range, refreshes reply actions
 * and scrolls to the first item.
 */
package com.tellevia.talky.ui.activity

import unnamed.ListItemParams
import unnamed.showReplyActions

private const val INSERT_POSITION = 0

internal fun TalkActivity.prependMessages(messages: List<ListItemParams>) {
    chatAdapter.items.addAll(INSERT_POSITION, messages)
    chatAdapter.notifyItemRangeInserted(INSERT_POSITION, messages.size)
    showReplyActions()
    binding.messages.scrollToPosition(0)
}

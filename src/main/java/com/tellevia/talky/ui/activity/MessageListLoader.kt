/*
 * Pages older chat messages into the list: it finds the last real item, queries messages before
 * its id, removes the load-more placeholder and appends the results at the end.
 */
package com.tellevia.talky.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.ListItemParams
import unnamed.MessageType

/**
 * 消息列表加载器
 *
 * 加载更早的聊天消息，并移除占位项。
 *
 * @param activity 宿主 Activity
 */
class MessageListLoader(
    private val activity: TalkActivity
) {

    suspend fun run(scope: CoroutineScope) {
        delay(1)

        // When no non-placeholder item exists, or that item is not a ListItemParams, Int.MAX_VALUE
        // is passed as the query id.
        val vm = activity.chatViewModel
        // 找到最后一个非占位项
        val lastLoader = activity.chatAdapter.items.lastOrNull { it != MessageType.LOAD_MORE }

        // 获取消息
        val newMessages = vm.queryMessage((lastLoader as? ListItemParams)?.id ?: Int.MAX_VALUE)

        // 更新适配器
        activity.chatAdapter.removeByType(MessageType.LOAD_MORE)
        val adapter = activity.chatAdapter
        val list = newMessages.orEmpty()
        // Size is read after the placeholder is removed, so the insert position and notified range
        // match the shortened list; a null result inserts nothing.
        val size = adapter.items.size
        adapter.items.addAll(size, list)
        adapter.notifyItemRangeInserted(size, list.size)
    }
}

package com.tellevia.talky.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import unnamed.TalkViewModel

/**
 * Joins the view model's chat state to the screen: the first page (messageListFlow) and later ones from the server
 * (newMessagesFlow), the role or group header, the scenario intro, free-message count and photo button, unlocked cards,
 * the chat mode, translations.
 */
internal fun TalkActivity.setupChat(vm: TalkViewModel) {
    // Row 0 is the newest line, drawn at the bottom.
    binding.messages.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
    binding.groupRoles.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    lifecycleScope.launch { collectReplaceMessages(this@setupChat) }
    lifecycleScope.launch { collectPrependMessages(this@setupChat) }
    lifecycleScope.launch { collectRoleInfo(this@setupChat) }
    lifecycleScope.launch { collectGroupProfile(this@setupChat) }
    lifecycleScope.launch { collectScenes(this@setupChat) }
    lifecycleScope.launch { collectSelection(this@setupChat) }
    lifecycleScope.launch { collectChatTitle(this@setupChat) }
    lifecycleScope.launch {
        vm.translateFlow.collect { m -> chatAdapter.items.indexOf(m).takeIf { it >= 0 }?.let { chatAdapter.notifyItemChanged(it) } }
    }
}

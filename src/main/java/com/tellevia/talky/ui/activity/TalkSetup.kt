package com.tellevia.talky.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import unnamed.TalkViewModel

/**
 * Joins the view model's chat state to the screen: the first page (messageListFlow) and later ones from the server
 * (newMessagesFlow), the role or group header, the scenario intro, free-message count and photo button, translations.
 */
internal fun TalkActivity.setupChat(vm: TalkViewModel) {
    // Row 0 is the newest line, drawn at the bottom.
    binding.messages.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
    binding.groupRoles.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    lifecycleScope.launch { collectReplaceMessages(this@setupChat) }
    lifecycleScope.launch { collectPrependMessages(this@setupChat) }
    lifecycleScope.launch { vm.roleInfoFlow.collect { bindRoleInfo(it) } }
    lifecycleScope.launch { vm.groupProfileFlow.collect { bindGroupProfile(it) } }
    lifecycleScope.launch {
        vm.uiStateFlow.collect { state ->
            headerAdapter.setItems(listOfNotNull(state.message.takeIf { it.isNotEmpty() }))
            binding.chatCount.text = state.chatCount.toString()
            binding.gift.visibility = if (state.firstPay != null) View.VISIBLE else View.GONE
        }
    }
    lifecycleScope.launch {
        vm.translateFlow.collect { m -> chatAdapter.items.indexOf(m).takeIf { it >= 0 }?.let { chatAdapter.notifyItemChanged(it) } }
    }
}

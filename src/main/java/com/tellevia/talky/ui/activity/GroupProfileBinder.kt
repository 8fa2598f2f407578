/*
 * Fills the talk screen header from a group profile, sets its roles on the list adapter and
 * inserts a leading null item there. The background reloads only when its URL is new, and the
 * model selector is always hidden.
 */
package com.tellevia.talky.ui.activity

import android.view.View
import coil.load
import com.tellevia.talky.db.group.GroupProfile
import com.funnyai.chatplay.R
import unnamed.AppUserManager

internal fun TalkActivity.bindGroupProfile(group: GroupProfile) {
    listAdapter.apply {
        binding.avatar.apply {
            // An empty avatar falls back to the cover image.
            val avatar = group.avatar.takeIf { it.isNotEmpty() } ?: group.coverImage
            load(avatar) {
                placeholder(R.drawable.collect_avatar_holder)
                error(R.drawable.collect_avatar_holder)
                size(300)
            }
        }
        binding.name.text = group.name
        binding.collect.isSelected = group.isCollect == 1
        binding.intimacy.text = "${group.intimacyValue}"
        binding.price.text = getString(R.string.talk_price, group.point)
        setRoles(group.rolesDetail)
        // Inserting null at 0 shifts every existing item down one position.
        items.add(0, null)
        notifyItemInserted(0)
        // Only reload the background when the image URL changed
        if (binding.background.tag != group.backgroundImage) {
            binding.background.run {
                tag = group.backgroundImage
                load(group.backgroundImage) {
                    crossfade(true)
                }
            }
        }
        if (AppUserManager.isAppAvailable()) {
            // Send is switched on only while the input is empty; otherwise its state is left
            // unchanged.
            if (binding.content.text.isNullOrEmpty()) {
                binding.send.isEnabled = true
                binding.send.setImageResource(R.drawable.talk_menu_send)
            }
        }
        binding.model.visibility = View.GONE
    }
}

/*
 * Fills the talk screen header from a single role: avatar, name, favourite state, intimacy and
 * price, reloading the background only when its URL changed.
 */
package com.tellevia.talky.ui.activity

import android.view.View
import coil.load
import com.tellevia.talky.db.role.RoleInfo
import com.funnyai.chatplay.R
import unnamed.AppUserManager

internal fun TalkActivity.bindRoleInfo(roleInfo: RoleInfo) {
    binding.avatar.apply {
        load(roleInfo.avatar) {
            placeholder(R.drawable.collect_avatar_holder)
            error(R.drawable.collect_avatar_holder)
            size(300)
        }
    }
    binding.name.text = roleInfo.name
    binding.collect.isSelected = roleInfo.isCollect == 1
    binding.intimacy.text = "${roleInfo.intimacyValue}"
    binding.price.text = getString(R.string.talk_price, roleInfo.point)
    // Only reload the background when the image URL changed
    if (binding.background.tag != roleInfo.background) {
        binding.background.run {
            tag = roleInfo.background
            load(roleInfo.background) {
                crossfade(true)
            }
        }
    }
    // Send is forced on with the send icon only when the input is empty, the role has a chat mode
    // and the app is available.
    if (AppUserManager.isAppAvailable() && roleInfo.hasChatMode) {
        if (binding.content.text.isNullOrEmpty()) {
            binding.send.isEnabled = true
            binding.send.setImageResource(R.drawable.talk_menu_send)
        }
    }
    // The model selector shows only if both conditions hold; for example, hasChatMode false hides
    // it regardless of app state.
    binding.model.visibility = if (!roleInfo.hasChatMode || !AppUserManager.isAppAvailable()) View.GONE else View.VISIBLE
}

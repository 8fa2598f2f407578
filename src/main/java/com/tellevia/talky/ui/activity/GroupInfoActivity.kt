/*
 * Shows one group's profile, keyed by the int extra "id" (0 when absent); both the view model and
 * the profile observer use that id. GroupProfileManager pushes each profile change into bind,
 * which fills the header and refills the member and card adapters. The view model's card flow
 * separately toggles the unlock-all discount. Chat, report, favourite and unlock actions all reuse
 * the same id, and the suspending ones run through LaunchUtils in lifecycleScope.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.tellevia.talky.bean.Card
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.ActivityGroupInfoBinding
import com.tellevia.talky.databinding.GroupMembersBinding
import com.tellevia.talky.databinding.InfoCardItemBinding
import com.tellevia.talky.databinding.PopupWindowGroupMemberBinding
import com.tellevia.talky.db.group.GroupProfile
import com.tellevia.talky.db.group.GroupProfileManager
import kotlinx.coroutines.launch
import unnamed.GroupCollectTask
import unnamed.BaseActivity
import unnamed.BaseItemAdapter
import unnamed.GroupInfoOffsetListener
import unnamed.GroupRoleDetailBinder
import unnamed.GroupRoleViewModel
import unnamed.LaunchUtils
import unnamed.SelectMemberClickListener
import unnamed.buyAll
import unnamed.setThrottledClickListener
import unnamed.unlockGroupCard

/**
 * A group's profile (extra `id`): cover, name, creator, intimacy, description, members (tap one for its intro), photo
 * cards (unlock one, or all at the discount of GroupRoleViewModel.cardInfo), favourite, report, and chat.
 */
class GroupInfoActivity : BaseActivity<ActivityGroupInfoBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * Lazy, so the intent is read on first use, after the activity exists.
     */
    private val groupId by lazy { intent.getIntExtra("id", 0) }
    /**
     * The factory hands groupId to GroupRoleViewModel; the activity's ViewModel store keeps one
     * instance across configuration changes.
     */
    val viewModel: GroupRoleViewModel by viewModels { viewModelFactory { initializer { GroupRoleViewModel(groupId) } } }
    private val members = SelectableMemberAdapter()
    private val cards = CardAdapter()
    private var group: GroupProfile? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.addOnOffsetChangedListener(GroupInfoOffsetListener(this))
        binding.members.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.members.adapter = members
        binding.cards.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.cards.adapter = cards
        // Any role handed to this lambda gets its popup from showMember.
        members.listener = { showMember(it) }
        binding.back.setThrottledClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.chat.setThrottledClickListener {
            // Opens the chat for this same id, flagged as a group chat through is_group.
            startActivity(Intent(this, TalkActivity::class.java).putExtra("id", groupId).putExtra("is_group", true))
        }
        binding.report.setThrottledClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java).putExtra("botId", groupId))
        }
        binding.collect.setThrottledClickListener {
            LaunchUtils.launch(this, lifecycleScope) { GroupCollectTask(viewModel).collect() }
        }
        binding.unlockAll.setThrottledClickListener { LaunchUtils.launch(this, lifecycleScope) { buyAll(viewModel) } }
        // Tied to lifecycleScope, so updates stop with the activity; every emitted profile goes
        // through bind.
        GroupProfileManager.observerGroupInfoChanged(lifecycleScope, groupId) { bind(it) }
        lifecycleScope.launch {
            // Runs for the life of lifecycleScope. The discount group shows only while some cards
            // are still locked: 2 of 5 unlocked shows it, 5 of 5 hides it.
            viewModel.cardFlow.collect { info ->
                binding.discountGroup.isVisible = info.unlockCardNum < info.allCardNum
                binding.discount.text = "${info.unlockAllPrice}"
            }
        }
    }

    /** A popup under the members with the picked role's name and intro. */
    private fun showMember(detail: GroupRolesDetail) {
        // A fresh popup binding is inflated on every tap, without a parent, so the PopupWindow
        // holds its root.
        val popup = PopupWindowGroupMemberBinding.inflate(layoutInflater)
        GroupRoleDetailBinder(popup, this).invoke(detail)
        // Sized to its content, focusable, and placed just below the members list.
        PopupWindow(popup.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .showAsDropDown(binding.members)
    }

    /**
     * Each image and name falls back to the other field when empty: an empty coverImage shows
     * avatar in the header, and an empty groupName shows name.
     */
    private fun bind(g: GroupProfile) {
        group = g
        binding.avatar.load(g.coverImage.ifEmpty { g.avatar })
        binding.titleAvatar.load(g.avatar.ifEmpty { g.coverImage })
        binding.name.text = g.groupName.ifEmpty { g.name }
        binding.titleName.text = binding.name.text
        binding.creator.text = g.creatorName
        binding.intimacy.text = "${g.intimacyValue}"
        binding.hot.text = "${g.collectNum}"
        // The favourite mark is set only when isCollect is exactly 1.
        binding.collect.isSelected = g.isCollect == 1
        binding.personText.setContent(g.describe)
        members.setItems(g.rolesDetail)
        cards.setItems(g.cards)
        binding.emptyLayout.isVisible = g.cards.isEmpty()
    }

    /** The members; the picked one is framed. */
    class SelectableMemberAdapter : BaseItemAdapter<GroupRolesDetail, GroupMembersBinding>(null) {
        /**
         * -1 frames no member; any other value frames the row at that position.
         */
        var selectedPosition = -1
        var listener: ((GroupRolesDetail) -> Unit)? = null

        override fun bindItem(binding: GroupMembersBinding, item: GroupRolesDetail, position: Int) {
            binding.avatar.load(item.avatar)
            binding.selector.isVisible = position == selectedPosition
            // A new listener is set on each bind with the current position and item, so a recycled
            // row acts on its new data.
            binding.root.setOnClickListener(SelectMemberClickListener(this, position, item))
        }
    }

    /** The group's photo cards; a locked one shows its price and unlocks on tap. */
    inner class CardAdapter : BaseItemAdapter<Card, InfoCardItemBinding>(null) {
        /**
         * Declared inner rather than nested because the unlock tap needs the activity's viewModel
         * and lifecycleScope.
         */
        override fun bindItem(binding: InfoCardItemBinding, item: Card, position: Int) {
            binding.image.load(item.cardUrl)
            // Locked cards get the blur, the unlock marks and a button priced at item.point;
            // unlocked cards show only the image.
            binding.blur.visibility = if (item.isUnlock) View.GONE else View.VISIBLE
            binding.unlock.isVisible = !item.isUnlock
            binding.unlockTxt.isVisible = !item.isUnlock
            binding.unlockBtn.isVisible = !item.isUnlock
            binding.unlockBtn.text = "${item.point}"
            binding.unlockBtn.setThrottledClickListener {
                LaunchUtils.launch(this@GroupInfoActivity, lifecycleScope) { unlockGroupCard(viewModel, item.id) }
            }
        }
    }
}

/*
 * Edits a group draft held in GroupCreateViewModel. On start it copies any roles passed in the
 * "roles" extra into the draft, then derives the public and open-disable controls from those
 * roles. It attaches cover, guest and relation adapters and hands every click, back press and text
 * change to listener objects that receive this activity. Each emission of draftFlow re-runs
 * updateSubmitState, so the confirm button tracks the draft's validity while the activity's
 * lifecycle scope lives.
 */
package com.tellevia.talky.ui.activity.group

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.tellevia.talky.bean.group.GroupRolesDetail
import unnamed.ImageUri
import com.tellevia.talky.bean.group.Relation
import com.tellevia.talky.databinding.ActivityGroupExistBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.launch
import unnamed.AppUserManager
import unnamed.AvatarClickListener
import unnamed.BackClickListener
import unnamed.BaseActivity
import unnamed.ConfirmClickListener
import unnamed.CreateRelationClickListener
import unnamed.DeleteGroupClickListener
import unnamed.DescTextWatcher
import unnamed.ExistFragmentFactory
import unnamed.GroupCreateViewModel
import unnamed.GroupExistClickListener
import unnamed.GroupExistResultCallback
import unnamed.GroupExitOrMessageHandler
import unnamed.GroupNameWatcher
import unnamed.GroupTypeChangeListener
import unnamed.GuestAddClickListener
import unnamed.GuestAddItemBinder
import unnamed.GuestContentTextWatcher
import unnamed.GuestRoleBinder
import unnamed.GuestRoleClickListener
import unnamed.NsfwClickListener
import unnamed.OpenDisableClickListener
import unnamed.PubClickListener
import unnamed.RelationAdapter
import unnamed.RelationClickListener
import unnamed.SceneTextWatcher
import unnamed.WindowInsetsHelper2

class GroupExistActivity : BaseActivity<ActivityGroupExistBinding>() {

    val viewModel by viewModels<GroupCreateViewModel>()

    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GroupExistResultCallback(this)
    )

    /**
     * Cover list; its itemCount feeds the "n/50" count in updateTitle.
     */
    val coverAdapter by lazy(ExistFragmentFactory())
    val headerAdapter = GuestAddItemBinder()
    val guestAdapter = GuestRoleBinder()
    /**
     * Shows the add-guest header row ahead of the guest role rows in one list.
     */
    val concatAdapter = ConcatAdapter(
        headerAdapter,
        guestAdapter
    )
    val relationAdapter = RelationAdapter()

    companion object {
        const val defaultValue = 0
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Incoming roles have firstMessage cleared before they join the draft; a missing or null
        // list adds nothing.
        if (intent.hasExtra("roles")) {

            val roles: List<GroupRolesDetail> =
                intent.getParcelableArrayListExtra<GroupRolesDetail>("roles") ?: emptyList()
            roles.forEach {
                it.firstMessage = ""
            }

            viewModel.draft.groupRoles.addAll(roles)
        }
        val maxBioLength = 1000
        val maxScenarioLength = 500
        val maxBasicLength = 1000
        WindowInsetsHelper2.applyTopInsetMargin(binding.titleBar)
        binding.llNsfw.visibility =
            if (AppUserManager.isServerMaintenance()) View.GONE else View.VISIBLE
        updateTitle()

        binding.nsfw.isSelected = AppUserManager.isAppAvailable()

        // Public is preselected only when no role has status 0; an empty role list therefore
        // starts public with openDisable hidden, while statuses [1, 0] start non-public with
        // openDisable shown.
        binding.pub.isSelected = viewModel.draft.groupRoles.any { it.status == 0 }.not()
        viewModel.draft.isPublic = binding.pub.isSelected

        binding.openDisable.visibility =  if (viewModel.draft.groupRoles.any { it.status == 0 }) View.VISIBLE else View.GONE

        //文本类型
        binding.descCount.text = getString(R.string.group_input_min, defaultValue, maxBioLength, 10)
        binding.sceneCount.text =
            getString(R.string.group_input_min, defaultValue, maxScenarioLength, 50)
        binding.guestCount.text =
            getString(R.string.group_input_min, defaultValue, maxBasicLength, 2)

        binding.covers.setAdapter(coverAdapter)
        binding.relations.setAdapter(relationAdapter)
        binding.guestRoles.setAdapter(concatAdapter)

        //封面
        coverAdapter.onItemClick = this::onCoverRemoved
        //删除角色
        guestAdapter.onSelect = this::onGuestRemoved
        guestAdapter.itemClickListener = GuestRoleClickListener(this)
        headerAdapter.itemClickListener = GuestAddClickListener(this)
        relationAdapter.onItemClick = this::onRelationRemoved
        //关系
        relationAdapter.itemClickListener = RelationClickListener(this)

        // System back goes through GroupExitOrMessageHandler rather than finishing directly.
        onBackPressedDispatcher.addCallback(this, onBackPressed = GroupExitOrMessageHandler(this, 0))


        //点击返回
        binding.back.setOnClickListener(BackClickListener(this))
        binding.openDisable.setOnClickListener(OpenDisableClickListener(this))
        binding.avatar.setOnClickListener(AvatarClickListener(this))
        binding.delete.setOnClickListener(DeleteGroupClickListener(this))
        binding.upload.setOnClickListener(GroupExistClickListener(this))
        binding.confirm.setOnClickListener(ConfirmClickListener(this))
        binding.createRelation.setOnClickListener(CreateRelationClickListener(this))
        binding.types.setOnCheckedChangeListener(GroupTypeChangeListener(this))
        binding.pub.setOnClickListener(PubClickListener(this))
        binding.nsfw.setOnClickListener(NsfwClickListener(this))

        //文本监听
        binding.nickname.addTextChangedListener(GroupNameWatcher(binding, this))
        binding.desc.addTextChangedListener(DescTextWatcher(binding, this))
        binding.scene.addTextChangedListener(SceneTextWatcher(binding, this))
        binding.guestContent.addTextChangedListener(GuestContentTextWatcher(binding, this))

        // Collecting in lifecycleScope ends with the activity, so no separate unsubscribe is
        // needed.
        lifecycleScope.launch {
            viewModel.draftFlow.collect {
                updateSubmitState()
            }
        }

        registerViewMoState(viewModel)
    }

    /**
     * Sizes the spacer so content clears the keyboard: space = IME bottom − confirm height − 10dp
     * in px − system-bar/cutout bottom, floored at 0. With IME 900, confirm 150, density 3 (10dp →
     * 30) and bar 60, space is 660; with the keyboard hidden it goes negative and becomes 0.
     */
    override fun applyBottomInsets(v: View, capturedPadding: WindowInsetsCompat) {
        super.applyBottomInsets(v, capturedPadding)
        val imeH: Int = capturedPadding.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val ta: Insets = capturedPadding.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        // runCatching drops any failure, such as the spacer's layoutParams not being
        // LinearLayout.LayoutParams, leaving its height unchanged.
        runCatching {
            // 10dp converted to pixels
            var space = (imeH - binding.confirm.height - (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt() - ta.bottom)
            if (space < 0) {
                space = 0
            }
            with(binding.space) {
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    height = space
                }
            }
        }
    }

    /**
     * Confirm is enabled only when the name is non-blank, describe has at least 10 chars, scenario
     * at least 50, there is at least one relation, between 1 and 50 images and at least one first
     * user.
     */
    fun updateSubmitState() {
        binding.confirm.isEnabled =
            with(viewModel.draft) {
                !groupName.isBlank() && describe.length >= 10 && relations.isNotEmpty() && scenario.length >= 50 && images.run {
                    isNotEmpty() && size <= 50
                } && firstUser.isNotEmpty()
            }
    }

    fun updateTitle() {
        binding.t7.text =
            "${getString(R.string.chat_cover)}(${coverAdapter.itemCount}/50)"
    }

    /**
     * Cover removal goes through the view model, while relation and guest removal below edit the
     * draft lists directly.
     */
    private fun onCoverRemoved(imageUri: ImageUri) {
        viewModel.removeCover(imageUri)
    }

    private fun onRelationRemoved(relation: Relation) {
        viewModel.draft.relations.remove(relation)
    }

    private fun onGuestRemoved(detail: GroupRolesDetail) {
        viewModel.draft.firstUser.remove(detail)
    }

}

package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.ItemFreshRoleAddBinding
import com.tellevia.talky.databinding.ItemFreshRolesBinding
import com.tellevia.talky.ui.activity.group.FreshGroupActivity
import com.tellevia.talky.ui.activity.group.GuestActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.launch
import unnamed.BaseItemAdapter.Companion.addItem

private val FreshGroupActivity.groupViewModel get() = ViewModelProvider(this)[GroupCreateViewModel::class.java]

/** The failure alert's "try again": submits the generated group once more. */
class GenerateFailRetry(private val activity: FreshGroupActivity) : () -> Unit {
    override fun invoke() = activity.groupViewModel.confirm(true)
}

/** The delete alert's confirm: drops the saved draft, then leaves. */
class DeleteGroupConfirm(private val activity: FreshGroupActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            runCatching { activity.groupViewModel.getRepository().deleteGroup(activity.groupViewModel.groupId) }
            activity.finish()
        }
    }
}

/** Page 1 is done: the draft is saved as a generated group (createType 1) and the role page shows. */
fun GroupFreshFragment.jumpNext() {
    viewModel.createType = 1
    viewLifecycleOwner.lifecycleScope.launch {
        runCatching { viewModel.createGroup(false) }
        viewModel.eventFlow.emit(GenerateStatus.StepDone)
    }
}

/** The "add a role" item ahead of the role list (shown below ten roles). */
class CoverEditorAdapter : BaseItemAdapter<String, ItemFreshRoleAddBinding>(null) {
    init {
        items.add("")
    }

    override fun bindItem(binding: ItemFreshRoleAddBinding, item: String, position: Int) {}
}

/** The roles made for a generated group; a row opens the role for editing, its remove button takes it out. */
class RoleListAdapter : BaseItemAdapter<GroupRolesDetail, ItemFreshRolesBinding>(null) {
    var onItemClick: ((GroupRolesDetail) -> Any?)? = null

    override fun bindItem(binding: ItemFreshRolesBinding, item: GroupRolesDetail, position: Int) {
        binding.image.load(item.avatar.takeIf { it.startsWith("http") } ?: Uri.parse(item.avatar)) {
            placeholder(R.drawable.collect_avatar_holder); error(R.drawable.collect_avatar_holder)
        }
        binding.nameText.text = item.name
        binding.removeButton.setOnClickListener(ThrottledClickListener {
            remove(item)
            onItemClick?.invoke(item)
        })
    }
}


/** A relation's remove button (after RelationAdapter dropped the row). */
class RoleItemClick(private val fragment: FreshGroupFragment, private val adapter: RelationAdapter) : (ImageItem) -> Unit {
    override fun invoke(item: ImageItem) {
        fragment.viewModel.draft.relations.remove(item)
        fragment.binding.relations.isVisible = adapter.items.isNotEmpty()
        fragment.updateSubmitState()
    }
}

class RelationRemoveListener(private val fragment: FreshGroupFragment) : (ImageItem, Int) -> Unit {
    override fun invoke(item: ImageItem, position: Int) = fragment.showRelationDialog(position, item)
}


/** The add item of the guests: GuestActivity picks one more role to open the chat. */
class RelationPickListener(private val fragment: FreshGroupFragment) : (String, Int) -> Unit {
    override fun invoke(item: String, position: Int) {
        val guests = fragment.viewModel.draft.firstUser
        val roles = fragment.viewModel.getActiveRoles().filter { role -> guests.none { it.id == role.id } }
        if (roles.isEmpty()) return fragment.showToast(fragment.getString(R.string.at_least_one))
        fragment.activityLauncher.launch(Intent(fragment.requireContext(), GuestActivity::class.java).putParcelableArrayListExtra("roles", ArrayList(roles)))
    }
}

/** The guest GuestActivity returns joins the opening guests and is selected. */
class GuestPickedCallback(private val fragment: FreshGroupFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val guest = result.data?.getParcelableExtra<GroupRolesDetail>("guest")
        if (result.resultCode != Activity.RESULT_OK || guest == null) return
        fragment.viewModel.draft.firstUser.add(guest)
        fragment.guestRoleBinder.addItem(guest)
        fragment.fillRoleDetail(guest)
        if (fragment.viewModel.draft.firstUser.size >= fragment.viewModel.getActiveRoles().size) {
            fragment.guestConcatAdapter.removeAdapter(fragment.relationBinder)
        }
        fragment.guestRoleBinder.notifyDataSetChanged()
        fragment.updateSubmitState()
    }
}

/** The first message of the selected guest (2 to 1000 characters). */
class GuestInputWatcher(private val fragment: FreshGroupFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.binding.guestCount.text = fragment.getString(R.string.group_input_min, s?.length ?: 0, 1000, 2)
        fragment.guestRoleBinder.selectedDetail?.firstMessage = s?.toString() ?: ""
        fragment.updateSubmitState()
    }
}

/** Adds a cover picture (at most 50). */
class UploadClickListener(private val fragment: FreshGroupFragment) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        if (fragment.coverAdapter.itemCount >= 50) return
        fragment.showCirclePicker(false) { picked ->
            val image = ImageUri(picked.width, Uri.parse(picked.path), picked.height, 0)
            fragment.coverAdapter.addItem(image)
            fragment.viewModel.draft.images.add(image)
            fragment.updateCoverCount()
            fragment.updateSubmitState()
        }
    }
}


/** Keeps the role page above the keyboard. */
class InsetsListener(private val fragment: FreshGroupFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        return insets
    }
}

package unnamed

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.ActivityGroupExistBinding
import com.tellevia.talky.ui.activity.MakesActivity
import com.tellevia.talky.ui.activity.group.GroupExistActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import unnamed.BaseItemAdapter.Companion.addItem

/** The give-up alert's confirm: leaves the form. */
class GroupActivityAction(private val activity: GroupExistActivity, private val mode: Int) : () -> Unit {
    override fun invoke() = activity.finish()
}

/** The delete alert's confirm: drops the saved draft of this group, then leaves. */
class GroupExistActivityAction(private val activity: GroupExistActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        SafeCoroutine<Unit>(activity.lifecycleScope.coroutineContext).let {
            it.start(CoroutineStart.DEFAULT, it, GroupDeleteCoroutine(activity))
        }
    }
}

/**
 * Submits the group (GroupCreateViewModel.confirm checks the rules and names the first thing
 * missing); once it is saved the user's creations open (MakesActivity), on failure an alert offers
 * to try again.
 */
class ConfirmClickListener(private val activity: GroupExistActivity) : ThrottledClickListener() {
    init {
        activity.lifecycleScope.launch {
            activity.viewModel.eventFlow.collect {
                activity.dismissLoading()
                if (it is GenerateStatus.Finished.Created) {
                    activity.startActivity(Intent(activity, MakesActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtras(bundleOf("group" to true, "public" to activity.viewModel.draft.isPublic)))
                    activity.finish()
                } else if (it == GenerateStatus.Finished.Failed) {
                    activity.showAlert(activity.getString(R.string.group_gen_fail), activity.getString(R.string.group_gen_fail_title),
                        rightText = activity.getString(R.string.try_again), rightCallback = { onThrottledClick(activity.binding.confirm) })
                }
            }
        }
    }

    override fun onThrottledClick(v: View) {
        activity.viewModel.confirm(false)
    }
}

/** Opens the relation dialog for the first pair of roles that has no relation yet. */
class CreateRelationClickListener(private val activity: GroupExistActivity) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        val pair = activity.viewModel.findConflict()
        if (pair == null) {
            activity.showToast(activity.getString(R.string.all_relation))
            return
        }
        RelationDialogFragment.show(activity, activity.viewModel.getActiveRoles(), pair) { relation ->
            activity.viewModel.draft.relations.add(relation)
            activity.relationAdapter.addItem(relation)
            activity.binding.relations.visibility = View.VISIBLE
            activity.updateSubmitState()
        }
    }
}

/** A tapped relation opens in the dialog; the edited one takes its place. */
class RelationClickListener(private val activity: GroupExistActivity) : (ImageItem, Int) -> Unit {
    override fun invoke(item: ImageItem, position: Int) {
        RelationDialogFragment.show(activity, activity.viewModel.getActiveRoles(), item) { relation ->
            val relations = activity.viewModel.draft.relations
            relations[relations.indexOf(item).takeIf { it >= 0 } ?: return@show] = relation
            activity.relationAdapter.items[position] = relation
            activity.relationAdapter.notifyItemChanged(position)
            activity.updateSubmitState()
        }
    }
}

/** The add item of the guests (GuestLauncher opens GuestActivity with the roles not yet guests). */
typealias GuestAddClickListener = GuestLauncher

/** A tapped guest: the input shows (and edits) its first message. */
class GuestRoleClickListener(private val activity: GroupExistActivity) : (GroupRolesDetail?, Int) -> Unit {
    override fun invoke(item: GroupRolesDetail?, position: Int) {
        activity.binding.guestContent.setText(item?.firstMessage ?: "")
        activity.binding.guestContent.setSelection(activity.binding.guestContent.text.length)
    }
}

/** A guest's remove button: the guest leaves the list, and the opening guests of the draft. */
class RemoveRoleClickListener(private val adapter: GuestRoleBinder, private val detail: GroupRolesDetail, private val position: Int) :
    ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        adapter.remove(detail)
        if (adapter.selectedDetail == detail) adapter.selectedDetail = adapter.items.firstOrNull()
        adapter.onSelect(detail)
        adapter.notifyDataSetChanged()
    }
}

/** Base of the form's text watchers: [changed] runs after each edit, then the submit state updates. */
abstract class GroupFormWatcher(protected val binding: ActivityGroupExistBinding, protected val activity: GroupExistActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        changed(s?.toString() ?: "")
        activity.updateSubmitState()
    }

    abstract fun changed(text: String)
}

/** The description: at least 10 of 1000 characters. */
class DescTextWatcher(binding: ActivityGroupExistBinding, activity: GroupExistActivity) : GroupFormWatcher(binding, activity) {
    override fun changed(text: String) {
        binding.descCount.text = activity.getString(R.string.group_input_min, text.length, 1000, 10)
        activity.viewModel.draft.describe = text
    }
}

/** The scenario: at least 50 of 500 characters. */
class SceneTextWatcher(binding: ActivityGroupExistBinding, activity: GroupExistActivity) : GroupFormWatcher(binding, activity) {
    override fun changed(text: String) {
        binding.sceneCount.text = activity.getString(R.string.group_input_min, text.length, 500, 50)
        activity.viewModel.draft.scenario = text
    }
}

/** The first message of the selected guest. */
class GuestContentTextWatcher(binding: ActivityGroupExistBinding, activity: GroupExistActivity) : GroupFormWatcher(binding, activity) {
    override fun changed(text: String) {
        binding.guestCount.text = activity.getString(R.string.group_input_min, text.length, 1000, 2)
        activity.guestAdapter.selectedDetail?.firstMessage = text
    }
}

/** Real (category 2) or fantasy (category 1). */
class GroupTypeChangeListener(private val activity: GroupExistActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.viewModel.draft.category = if (checkedId == R.id.fantasy) 1 else 2
    }
}

/** Public or private; a group with a private role stays private (openDisable covers the switch). */
class PubClickListener(private val activity: GroupExistActivity) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        v.isSelected = !v.isSelected
        activity.viewModel.draft.isPublic = v.isSelected
    }
}

class OpenDisableClickListener(private val activity: GroupExistActivity) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) = activity.showToast(activity.getString(R.string.group_private_roles))
}

class NsfwClickListener(private val viewModel: () -> GroupCreateViewModel) : ThrottledClickListener() {
    constructor(activity: GroupExistActivity) : this({ activity.viewModel })
    constructor(fragment: FreshGroupFragment) : this({ fragment.viewModel })

    override fun onThrottledClick(v: View) {
        v.isSelected = !v.isSelected
        viewModel().draft.nsfw = if (v.isSelected) 1 else 0
    }
}

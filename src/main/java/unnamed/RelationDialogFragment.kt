/*
 * Edits one group relation: two roles, each picked from a dropdown list, plus a text. Arguments
 * decide where the roles and starting values come from. The show helper passes them all and
 * receives the result through onConfirm. Otherwise the activity-scoped GroupCreateViewModel
 * supplies the roles and receives the result. Confirming checks that the two roles differ and that
 * the text is not blank. The relation is then handed back and the dialog dismissed.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.DialogRelationBinding
import com.tellevia.talky.databinding.ItemRoleRelationBinding
import com.funnyai.chatplay.R

/**
 * Sets one relation of a group: two different roles (each picked from its list under the role)
 * and the relation text, "[first] is [text] of [second]".
 */
class RelationDialogFragment : BaseDialogFragment<DialogRelationBinding>() {
    var onConfirm: ((ImageItem) -> Unit)? = null
    private lateinit var first: GroupRolesDetail
    private lateinit var second: GroupRolesDetail

    override fun setupViews() {
        val args = requireArguments()
        // Opened by FreshGroupFragment with only group_id (and the relation at "index" to edit):
        // the roles and the result go through the screen's GroupCreateViewModel.
        val roles = args.getParcelableArrayList<GroupRolesDetail>("roles") ?: ArrayList(viewModel.getActiveRoles())
        // Order of sources: an explicit "relation" argument first. If "first" is present, the show
        // helper supplied the parts and there is no relation object. Otherwise the view model's
        // findConflict result is used.
        val relation = args.getParcelable("relation") ?: if (args.containsKey("first")) null else viewModel.findConflict()
        // Each side falls back step by step: the argument, then the relation's role, then the list
        // end. This end is the first role for this side and the last for the other side.
        first = args.getParcelable("first") ?: relation?.first ?: roles.first()
        second = args.getParcelable("second") ?: relation?.second ?: roles.last()
        binding.contentInput.setText(args.getString("text") ?: relation?.text ?: "")
        showRoles()
        // Picking a role closes its list and redraws both headers at once.
        binding.leftRolesList.adapter = RelationRoleAdapter(roles) { first = it; binding.leftRolesList.visibility = View.GONE; showRoles() }
        binding.rightRolesList.adapter = RelationRoleAdapter(roles) { second = it; binding.rightRolesList.visibility = View.GONE; showRoles() }
        binding.leftRolesList.visibility = View.GONE
        binding.rightRolesList.visibility = View.GONE
        // Opening one list closes the other, so at most one is visible.
        binding.l1Layout.setOnClickListener(ThrottledClickListener { toggle(binding.leftRolesList, binding.rightRolesList) })
        binding.l2Layout.setOnClickListener(ThrottledClickListener { toggle(binding.rightRolesList, binding.leftRolesList) })
        binding.closeImage.setOnClickListener(DismissClickListener(this))
        binding.dismissRootView.setOnClickListener(DismissClickListener(this))
        binding.confirmButton.setOnClickListener(ThrottledClickListener {
            val text = binding.contentInput.text.toString().trim()
            when {
                // The role ids are compared, so picking the same role on both sides is refused.
                first.id == second.id -> showToast(getString(R.string.relation_same_role))
                text.isEmpty() -> showToast(getString(R.string.group_par3))
                else -> {
                    val made = ImageItem(first, second, text)
                    // onConfirm is set only by show. Without it, the relation goes into the view
                    // model's draft at the passed index. When there is no index, -1 is used, which
                    // appends.
                    onConfirm?.invoke(made) ?: toViewModel(made, args.getInt("index", -1))
                    dismiss()
                }
            }
        })
    }

    /**
     * This is looked up on each access. Because it is scoped to the activity, it is the same
     * instance the creating screen uses.
     */
    private val viewModel get() = ViewModelProvider(requireActivity())[GroupCreateViewModel::class.java]

    private fun toViewModel(relation: ImageItem, index: Int) {
        val relations = viewModel.draft.relations
        // A valid index replaces that entry and posts ItemUpdated. For example, index 1 of 3
        // replaces the second. Anything else, such as -1, appends and posts ItemAdded.
        if (index in relations.indices) {
            relations[index] = relation
            viewModel.eventFlow.post(RolesUpdate.ItemUpdated(relation, index))
        } else {
            relations.add(relation)
            viewModel.eventFlow.post(RolesUpdate.ItemAdded(relation))
        }
    }

    private fun toggle(list: View, other: View) {
        other.visibility = View.GONE
        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun showRoles() {
        binding.t1Text.text = first.name
        binding.t2Text.text = second.name
        binding.a1Option.loadAvatar(first.avatar)
        binding.a2Option.loadAvatar(second.avatar)
    }

    companion object {
        /**
         * Passes every value as an argument, so setupViews never falls back to the view model for
         * these.
         */
        fun show(activity: FragmentActivity, roles: List<GroupRolesDetail>, relation: ImageItem, onConfirm: (ImageItem) -> Unit) =
            RelationDialogFragment().apply {
                arguments = bundleOf("roles" to ArrayList(roles), "first" to relation.first, "second" to relation.second, "text" to relation.text)
                this.onConfirm = onConfirm
            }.showSafely(activity.supportFragmentManager)
    }
}

/**
 * The dialog headers and the list rows share this loader, so both use the same placeholder and
 * error image.
 */
private fun ImageView.loadAvatar(url: String) = load(url) {
    crossfade(300)
    placeholder(R.drawable.collect_avatar_holder)
    error(R.drawable.collect_avatar_holder)
}

/** A role list of the relation dialog; a tap picks the role. */
class RelationRoleAdapter(roles: List<GroupRolesDetail>, private val onPick: (GroupRolesDetail) -> Unit) :
    BaseItemAdapter<GroupRolesDetail, ItemRoleRelationBinding>(null) {
    /**
     * Copies the roles once, when created. Later changes to the source list are not shown.
     */
    init {
        items.addAll(roles)
    }

    override fun bindItem(binding: ItemRoleRelationBinding, item: GroupRolesDetail, position: Int) {
        binding.t2.text = item.name
        binding.a2.loadAvatar(item.avatar)
        binding.root.setOnClickListener(ThrottledClickListener { onPick(item) })
    }
}

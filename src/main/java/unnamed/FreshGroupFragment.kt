/*
 * Drives a group-creation form backed by GroupCreateViewModel, which is scoped to the host
 * activity. init binds the cover, relation, guest-role and role lists, attaches text watchers and
 * listener objects that each receive the fragment itself so they can reach its public members, and
 * starts observing the view model while the view exists. Dialog launchers, the guest-message
 * editor and the counters are exposed as public methods. updateSubmitState re-reads the draft held
 * in the view model and enables the confirm button only when every listed requirement holds.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.FragmentFreshGroup2Binding
import com.funnyai.chatplay.R
import kotlinx.coroutines.launch

class FreshGroupFragment:BaseBindingFragment<FragmentFreshGroup2Binding>(){

    private val chatViewModel: GroupCreateViewModel by activityViewModels()

    val coverAdapter: CoverImageAdapter by lazy {
        CoverImageAdapter()
    }

    val coverEditor: CoverEditorAdapter by lazy {
        CoverEditorAdapter()
    }

    val guestRoleBinder: GuestRoleBinder by lazy {
        GuestRoleBinder()
    }
    val relationBinder: GuestAddItemBinder by lazy {
        GuestAddItemBinder()
    }

    val roleAdapter: RelationAdapter by lazy {
        RelationAdapter()
    }
    val roleListAdapter: RoleListAdapter by lazy {
        RoleListAdapter()
    }

    /**
     * This is a Config, not an adapter: with isolateViewTypes false, the child adapters of both
     * ConcatAdapters share view type ids instead of getting separate ones, so their ids must not
     * clash.
     */
    private val headerAdapter: ConcatAdapter.Config by lazy {
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
    }

    override fun init(savedInstanceState: Bundle?) {

        // guestConcatAdapter and roleConcatAdapter are declared further down, but as lazy
        // properties they are only built on first access in these lines.
        binding.covers.adapter=coverAdapter
        binding.relations.adapter=roleAdapter
        binding.guestRoles.adapter=guestConcatAdapter
        binding.roles.adapter=roleConcatAdapter

        binding.pub.isSelected=true

        // The nsfw option is hidden while isServerMaintenance() is true, and its initial selection
        // follows isAppAvailable().
        binding.nsfw.isVisible = !AppUserManager.isServerMaintenance()
        binding.nsfw.isSelected=AppUserManager.isAppAvailable()


        updateRoleCount()
        updateCoverCount()
        // The third argument, 50, matches the minimum scene length that updateSubmitState
        // requires.
        binding.sceneCount.text =
            getString(R.string.group_input_min, 0, 500, 50)
        binding.guestCount.text =
            getString(R.string.group_input_min, 0, 1000, 2)

        binding.scene.addTextChangedListener(GroupInputWatcher(this))
        binding.guestContent.addTextChangedListener(GuestInputWatcher(this))

        binding.upload.setOnClickListener(UploadClickListener(this))
        binding.confirm.setOnClickListener(SelectFirstEmptyRoleListener(this))
        binding.pub.setOnClickListener(SelectionClickListener(this))
        binding.nsfw.setOnClickListener(NsfwClickListener(this))
        binding.createRelation.setOnClickListener(ShapeLayoutClickListener(this))
        // Bound reference: one GuestItemClickListener is created here, and its invoke handles
        // every cover click.
        coverAdapter.onItemClick = GuestItemClickListener(this)::invoke

        guestRoleBinder.onSelect = ::removeGuest
        guestRoleBinder.itemClickListener = GroupRolesUpdater(this)
        relationBinder.itemClickListener = RelationPickListener(this)

        roleAdapter.onItemClick = RoleItemClick(this, roleAdapter)
        roleAdapter.itemClickListener = RelationRemoveListener(this)
        roleListAdapter.itemClickListener = GroupRoleDetailHandler(this)
        roleListAdapter.onItemClick = RoleAction(this)
        coverEditor.itemClickListener = ResetCallback(this)

        // Launched in the view lifecycle's scope, so the observation is cancelled when the
        // fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = observeViewModel()
        )

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(this))
    }

    val guestConcatAdapter: ConcatAdapter by lazy {
         ConcatAdapter(headerAdapter, relationBinder, guestRoleBinder)
    }

    val roleConcatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(headerAdapter, coverEditor, roleListAdapter)
    }

    val viewModel: GroupCreateViewModel
        get() = chatViewModel

    /**
     * Registered in a property initializer, so it runs during construction; the Activity Result
     * API requires registration before the fragment is started.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), GuestPickedCallback(this)
    )

    /**
     * Removing the last first-user entry makes hasFirstMessage false, so the confirm state is
     * re-checked right away.
     */
    fun removeGuest(role: GroupRolesDetail){
        viewModel.draft.firstUser.remove(role)
        updateSubmitState()
    }

     /**
      * With a null role only group_id is passed; otherwise the role is added as a Parcelable under
      * "role".
      */
     fun showCreateRoleDialog(role: GroupRolesDetail?) {
        val bd = CreateRoleDialogFragment()
        val viewModel = viewModel
        val data = bundleOf("group_id" to viewModel.groupId)
        role?.let { data.putParcelable("role", it) }
        bd.arguments = data
        bd.show(childFragmentManager, "CreateFreshRoleDialog")
    }

    /**
     * The guards run in order: with no active roles it shows at_least_one and stops. For a new
     * relation (relation == null), a null findConflict() shows all_relation and stops. An index of
     * -1 is left out of the arguments. For example, showRelationDialog(-1, null) with active roles
     * and a non-null conflict passes only group_id.
     */
    fun showRelationDialog(index: Int, relation: ImageItem?) {
        val contextActivity = viewModel.getActiveRoles()
        if (contextActivity.isEmpty()) {
            showToast(getString(R.string.at_least_one))
            return
        }
        if (relation == null) {
            viewModel.findConflict() ?: run {
                showToast(getString(R.string.all_relation))
                return@showRelationDialog
            }
        }
        WindowInsetsHelper2.hideKeyboard(requireActivity())
        val dialog = RelationDialogFragment()
        val data = bundleOf("group_id" to viewModel.groupId)
        relation?.let { data.putParcelable("relation", it) }
        if (index != -1) {
            data.putInt("index", index)
        }
        dialog.arguments = data
        dialog.show(childFragmentManager, "RelationDialog")
    }

    /**
     * Clears the input layout's selected state only when the role already has a first message. It
     * then records the role in guestRoleBinder and puts the cursor after the loaded text.
     */
    fun fillRoleDetail(role: GroupRolesDetail) {
        if (role.firstMessage.isNotEmpty()) {
            binding.guestInputLayout.isSelected = false
        }
        guestRoleBinder.selectedDetail = role
        binding.guestContent.setText(role.firstMessage)
        binding.guestContent.setSelection(role.firstMessage.length)
    }

    fun updateCoverCount() {
        // Shows the cover label followed by the cover adapter's count against 50; for example,
        // three covers gives "(3/50)".
        binding.t7.text = getString(R.string.chat_cover)+ "(${coverAdapter.itemCount}/50)"
    }

    fun updateRoleCount() {
        // Counts the role list adapter's items against 10; for example, four roles gives "(4/10)".
        binding.allRoles.text =
            "${getString(R.string.gorup_chat_roles )}(${roleListAdapter.items.size}/10)"
    }


    /**
     * Confirm stays disabled unless all five checks pass: scene text of at least 50 characters
     * (null counts as failing), at least two active roles, a non-empty relations list, between 1
     * and 50 images, and at least one first-user entry. For example, 49 scene characters keep it
     * disabled whatever else is filled in.
     */
    fun updateSubmitState(){
        val text = binding.scene.text
        val sceneValid = text!=null && text.length>= 50
        val rolesValid = viewModel.getActiveRoles().size > 1
        val notNameValid = viewModel.draft.relations.isNotEmpty()
        val validPlayerGuests = viewModel.draft.images.isNotEmpty() && viewModel.draft.images.size <= 50
        val hasFirstMessage = viewModel.draft.firstUser.isNotEmpty()
        binding.confirm.isEnabled=rolesValid && notNameValid && sceneValid && validPlayerGuests && hasFirstMessage
    }
}

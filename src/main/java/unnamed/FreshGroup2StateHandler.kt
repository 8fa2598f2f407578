/*
 * Applies RolesUpdate states to a FreshGroup2Fragment. It edits the view model's draft lists in
 * place and mirrors each change into the fragment's adapters and binding, then refreshes counts
 * and submit state. RolesAction inserts or updates a role by id in the role list, relation pairs
 * and first-user entries, and shows or hides coverEditor around a 10-role limit. GroupLoaded fills
 * every view from a loaded group, while ItemAdded and ItemUpdated touch only the relation adapter.
 * Draft indexes are reused as adapter positions, so the draft lists and their adapters must stay
 * in the same order.
 */
package unnamed

import androidx.core.view.isVisible
import unnamed.BaseItemAdapter.Companion.addItem
import com.tellevia.talky.databinding.FragmentFreshGroup2Binding

class FreshGroup2StateHandler(private val owner: FreshGroup2Fragment) {

    /**
     * 处理 RolesUpdate 状态
     */
    fun handle(state: RolesUpdate) {
        when (state) {
            is RolesUpdate.RolesAction -> {
                val updatedRole = state.role
                val existingRoles = owner.viewModel.draft.groupRoles
                // 角色存在则更新到所有用到的地方
                val existingRoleIndex = existingRoles.indexOfFirst { it.id == updatedRole.id }
                // A match by id means update; -1 sends the role to the add branch below.
                if (existingRoleIndex != -1) {
                    existingRoles[existingRoleIndex] = updatedRole
                    // 更新角色列表中对应的角色
                    val roleListItems = owner.roleListAdapter.items
                    val roleListIndex = roleListItems.indexOfFirst { it.id == updatedRole.id }
                    // The role list adapter is filled from getActiveRoles, so it may lack the role
                    // even when the draft has it.
                    if (roleListIndex != -1) {
                        owner.roleListAdapter.setItemAt(updatedRole, roleListIndex)
                    }
                    // 更新关系列表中的角色
                    owner.viewModel.draft.relations.forEachIndexed { index, pair ->
                        val isFirstMatch = pair.first.id == updatedRole.id
                        val isSecondMatch = pair.second.id == updatedRole.id
                        // A pair can hold the role on both sides; both sides are replaced, but the
                        // row is redrawn once.
                        if (isFirstMatch || isSecondMatch) {
                            if (isFirstMatch) pair.first = updatedRole
                            if (isSecondMatch) pair.second = updatedRole
                            owner.roleAdapter.setItemAt(pair, index)
                        }
                    }
                    // 更新编辑的角色
                    owner.viewModel.draft.firstUser.forEachIndexed { index, roleDetail ->
                        if (roleDetail.id == updatedRole.id) {
                            // Only the avatar is copied; the first-user entry keeps its other
                            // fields and stays the same object.
                            roleDetail.avatar = updatedRole.avatar
                            owner.guestRoleBinder.notifyItemChanged(index)
                        }
                    }
                } else {
                    // 如果没有找到，新增角色
                    existingRoles.add(updatedRole)
                    owner.roleListAdapter.addItem(updatedRole)
                }
                // 更新角色数量
                owner.updateRoleCount()
                // 更新提交状态
                owner.updateSubmitState()
                // 根据角色数量决定是否将coverEditor加入或移除
                if (owner.roleListAdapter.items.size >= 10) {
                    // 角色数量大于等于10，移除coverEditor
                    if (owner.roleConcatAdapter.adapters.contains(owner.coverEditor)) {
                        owner.roleConcatAdapter.removeAdapter(owner.coverEditor)
                    }
                } else {
                    // 角色数量小于10，添加coverEditor
                    if (!owner.roleConcatAdapter.adapters.contains(owner.coverEditor)) {
                        // The contains checks keep coverEditor from being added twice or removed
                        // when absent, so repeating the same update changes nothing.
                        owner.roleConcatAdapter.addAdapter(owner.coverEditor)
                    }
                }
            }

            is RolesUpdate.GroupLoaded -> {
                val group = state.group
                owner.roleAdapter.setItems(group.relations)
                (owner.binding as FragmentFreshGroup2Binding).relations.isVisible =
                    group.relations.isNotEmpty()
                (owner.binding as FragmentFreshGroup2Binding).scene.setText(group.scenario)
                val otherRoles = group.firstUser
                owner.guestRoleBinder.setItems(otherRoles)
                // An empty first-user list gives a null selection and an empty guest message.
                val firstUser = otherRoles.firstOrNull()
                owner.guestRoleBinder.selectedDetail = firstUser
                (owner.binding as FragmentFreshGroup2Binding).guestContent.setText(
                    firstUser?.firstMessage ?: ""
                )
                (owner.binding as FragmentFreshGroup2Binding).guestContent.setSelection(
                    (owner.binding as FragmentFreshGroup2Binding).guestContent.text.length
                )
                (owner.binding as FragmentFreshGroup2Binding).nsfw.isSelected = group.nsfw == 1
                (owner.binding as FragmentFreshGroup2Binding).pub.isSelected = group.isPublic
                // Example: with 3 active roles, 3 first-user entries remove relationBinder, while
                // 2 entries insert it at position 0.
                if (otherRoles.size >= owner.viewModel.getActiveRoles().size) {
                    owner.guestConcatAdapter.removeAdapter(owner.relationBinder)
                } else {
                    if (!owner.guestConcatAdapter.adapters.contains(owner.relationBinder)) {
                        owner.guestConcatAdapter.addAdapter(0, owner.relationBinder)
                    }
                }

                // The role list comes from the view model's active roles, not straight from the
                // group.
                owner.roleListAdapter.setItems(owner.viewModel.getActiveRoles())
                owner.updateRoleCount()
                owner.coverAdapter.setItems(group.images)
                owner.updateCoverCount()
                owner.updateSubmitState()
            }

            is RolesUpdate.ItemAdded -> {
                // Adding a relation makes the list non-empty, so the relations view is shown
                // without a check.
                owner.roleAdapter.addItem(state.role)
                (owner.binding as FragmentFreshGroup2Binding).relations.isVisible = true
                owner.updateSubmitState()
            }

            is RolesUpdate.ItemUpdated -> {
                owner.roleAdapter.setItemAt(state.item, state.position)
                owner.updateSubmitState()
            }

            else -> Unit
        }
    }
}

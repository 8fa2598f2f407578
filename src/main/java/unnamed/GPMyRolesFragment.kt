/*
 * Loads the group roles for one category from the chat API and shows them in a list. The full list
 * is kept in roles. Selection and search state come from the activity-scoped RolesViewModel.
 * roleEvents sets isChecked on the matching entries. searchEvents switches the adapter between a
 * filtered copy of roles and roles itself.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.FragmentGpRolesBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GPMyRolesFragment : BaseBindingFragment<FragmentGpRolesBinding>() {

    /**
     * Holds the unfiltered result of the last load. Search results are built from it, ClearSearch
     * shows it again, and selection events edit its items in place.
     */
    val roles = arrayListOf<GroupRolesDetail>()
    private val viewModel: RolesViewModel by activityViewModels()

    private val adapter by lazy {
        GroupRolesAdapter(this@GPMyRolesFragment)
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.stateLayout.setEmptyText(getString(R.string.no_more_list_data))
        binding.stateLayout.setEmptyIcon(R.drawable.normal_empty)
        binding.stateLayout.setErrorIcon(R.drawable.error_network)

        // Retrying from the error state reruns the whole load.
        binding.stateLayout.setErrorClick { loadRoles() }
        binding.recyclerView.adapter = adapter

        loadRoles()
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1.toLong())
            viewModel.roleEvents.collectLatest {
                when (it) {
                    is RoleUnselected -> {
                        // Roles are matched by showId, and an event for a role not in this list
                        // changes nothing. The whole adapter is redrawn afterwards either way.
                        val gpTalk = roles.find { gp -> gp.showId == it.role.showId }
                        if (gpTalk != null) {
                            gpTalk.isChecked = false
                        }
                    }

                    is RoleSelected -> {
                        val gpTalk = roles.find { gp -> gp.showId == it.role.showId }
                        if (gpTalk != null) {
                            gpTalk.isChecked = true
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            delay(1.toLong())
            viewModel.searchEvents.collectLatest {
                val newRoles = arrayListOf<GroupRolesDetail>()

                when (it) {
                    SearchRoles -> {
                        roles.forEach { role ->
                            if (role.name.contains(viewModel.searchKey) || role.description.contains(viewModel.searchKey)) {
                                newRoles.add(role)
                            }
                        }
                        if (newRoles.isNotEmpty()) {
                            binding.stateLayout.showContent()
                        } else {
                            binding.stateLayout.showEmpty(getString(R.string.empty_search))
                        }
                        // The adapter gets a new list, so roles stays intact for later searches.
                        adapter.setItems(newRoles)
                    }

                    ClearSearch -> {
                        binding.stateLayout.showContent()
                        adapter.setItems(roles)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    fun loadRoles() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1.toLong())
            binding.swipeRefresh.isRefreshing = true
            val roleList = safeRequest(Long.MAX_VALUE) {
                // The category comes from the fragment arguments and defaults to 1 when absent.
                ApiServiceHolder2.chatApi.getRoleList(mapOf("category" to (arguments?.getInt("category", 1) ?: 1))).data
            }
            // A null response is treated as an empty list and ends in the empty state.
            val apiRoles = (roleList ?: emptyList()).toMutableList()
            roles.clear()
            val selectedIds = viewModel.selectedRoles.map { it.id }
            apiRoles.forEach {
                // Copying showId into id lets earlier selections be restored by id. For example,
                // an item with showId 7 is checked if viewModel.selectedRoles holds a role with id
                // 7.
                it.id = it.showId
                it.isChecked = selectedIds.contains(it.id)
            }
            roles.addAll(apiRoles)
            adapter.setItems(roles)
            binding.swipeRefresh.isRefreshing = false
            // The refresh spinner only shows loading and is switched off after the first load.
            binding.swipeRefresh.isEnabled = false
            if (apiRoles.isNotEmpty()) {
                binding.stateLayout.showContent()
            } else {
                binding.stateLayout.showEmpty(getString(R.string.no_more_list_data))
            }
        }
    }
}

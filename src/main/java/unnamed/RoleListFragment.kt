/*
 * Shows a paged, swipe-refreshable role list, using a group adapter when the isWide argument is
 * set and a normal role adapter otherwise. A MakesViewModel owned by the parent fragment supplies
 * two pagers, and each collector submits data only when the current adapter matches its type, so
 * just one pager feeds the list. Swipe refresh, error retry, external refresh events and
 * load-state tracking all go through currentAdapter(). Several collectors clear the refreshing
 * spinner. The empty state offers a button that opens the bot creation screen.
 */
package unnamed

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.tellevia.talky.databinding.FragmentMakes2Binding
import com.funnyai.chatplay.R
import com.tellevia.talky.ui.activity.CreateBotActivity as CreateRole2Activity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RoleListFragment :
    BaseBindingFragment<FragmentMakes2Binding>() {

    private val rankUserAdapter by lazy { NormalRoleAdapter() }

    private val isWideLayout by lazy { arguments?.getBoolean("isWide") ?: false }

    /**
     * Scoped to the parent fragment, so fragments under the same parent get the same view model
     * instance and pagers.
     */
    private val viewModel: MakesViewModel by viewModels({ requireParentFragment() })

    private val wideAdapter by lazy { GroupListAdapter() }

    /**
     * Wraps only the adapter chosen by isWideLayout, which is read once from the arguments, so the
     * wrapped adapter stays the same for this fragment.
     */
    private val concatAdapter by lazy { ConcatAdapter(currentAdapter()) }

    override fun init(savedInstanceState: Bundle?) {
        binding.run {
            list.adapter = concatAdapter

            if (isWideLayout) {
                // 15dp, rounded to whole pixels
                list.updatePadding(top = (15f * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            }

            swipeRefresh.setColorSchemeColors(Color.parseColor("#A75FFF"))
            swipeRefresh.setOnRefreshListener {
                currentAdapter().refresh()
            }


            stateLayout.setEmptyText("")
            stateLayout.setEmptyBtnText(getString(R.string.create_role))
            stateLayout.setEmptyClick {
                ContextCompat.startActivity(
                    requireContext(),
                    Intent(requireActivity(), CreateRole2Activity::class.java),
                    null
                )
            }
            stateLayout.setEmptyIcon(R.drawable.normal_empty)
            stateLayout.setErrorIcon(R.drawable.error_network)
            stateLayout.setErrorClick {
                currentAdapter().retry()
            }
            currentAdapter().bindStateLayout(stateLayout)
        }

        val eventScope = viewLifecycleOwner.lifecycleScope
        eventScope.launch(eventScope.coroutineContext) {
            delay(1)

            // Wide layouts ignore MakeViewModel events, so only the normal role list refreshes on
            // them.
            if (isWideLayout) return@launch

            MakeViewModel.events.collectLatest {
                currentAdapter().refresh()
            }
        }

        val requestScope = viewLifecycleOwner.lifecycleScope
        requestScope.launch(requestScope.coroutineContext) {
            delay(1)

            viewModel.pageRequests.collectLatest {
                if (isWideLayout) return@collectLatest

                currentAdapter()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.rolePager.collectLatest { pagingData ->
                currentAdapter().let {
                    if(it is NormalRoleAdapter){
                        it.submitData(pagingData)
                    }
                }
                // Stops the swipe spinner as soon as new paging data is delivered, even before the
                // load state changes.
                binding.swipeRefresh.isRefreshing = false
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.groupRolePager.collectLatest { pagingData ->
                currentAdapter().let {
                    if(it is GroupListAdapter){
                        it.submitData(pagingData)
                    }
                }
                binding.swipeRefresh.isRefreshing = false
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Tracks the current adapter's refresh state: the spinner stays on while Loading and
            // is cleared on NotLoading or Error.
            currentAdapter().loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh !is LoadState.Loading) {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * Wide layout gives the group adapter and otherwise the normal role adapter; every refresh,
     * retry, state binding and submit uses this choice.
     */
    private fun currentAdapter(): PagingDataAdapter<*, *> =
        if(isWideLayout){
            wideAdapter
        }else{
            rankUserAdapter
        }

}

/*
 * Shows a paged list in a RecyclerView, with a header adapter before it and a footer adapter after
 * it in one ConcatAdapter, plus swipe-to-refresh and a state layout for empty and error screens.
 * PagingData from the fragment's own view model is submitted to the paging adapter. A reload can
 * come from the swipe gesture, from ChannelHolder's event channel, or from the activity-scoped
 * view model's primary events. Each page update resets the header and footer load states and stops
 * the refresh spinner.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.tellevia.talky.databinding.FragmentCenterPageBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CenterChildFragment : BaseBindingFragment<FragmentCenterPageBinding>() {

    private val headerAdapter by lazy {
        HeaderAdapter(requireContext())
    }

    val footerAdapter by lazy {
        FooterAdapter(requireContext())
    }

    val pagingAdapter by lazy {
        PagingAdapter(requireContext())
    }

    /**
     * The adapter order sets the row order: header rows come first, then paged items, then footer
     * rows. The empty builder block leaves the default config.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder().apply {
            }.build(),
            headerAdapter, pagingAdapter, footerAdapter
        )
    }

    private val centerViewModel by viewModels<CenterChildViewModel> {
        BaseViewModelFactory()
    }

    /**
     * Scoped to the host activity, so this instance is shared with anything else in that activity
     * that asks for CenterViewModel.
     */
    private val pageViewModel by activityViewModels<CenterViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        binding.list.adapter = concatAdapter
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#FF9732E9"))
        binding.refreshLayout.setOnRefreshListener {
            // Reloads from the first page. The spinner is turned off in the pages-updated listener
            // below, not here.
            pagingAdapter.refresh()
        }
        binding.stateLayout.setEmptyText(getString(R.string.no_more_list_data))
        binding.stateLayout.setEmptyIcon(R.drawable.normal_empty)
        binding.stateLayout.setErrorIcon(R.drawable.error_network)
        binding.stateLayout.setErrorClick {
            // Re-runs only the load that failed, instead of starting over from the first page.
            pagingAdapter.retry()
        }
        pagingAdapter.bindStateLayout(binding.stateLayout)

        // Collection is suspended while the view is not resumed. collectLatest cancels a
        // submitData that is still running when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            centerViewModel.pagerState.collectLatest { pagingData ->
                pagingAdapter.submitData(pagingData)
            }
        }

        // The listener is tied to the view lifecycle, so it goes away with the view.
        // NotLoading(false) means the end of pagination has not been reached.
        pagingAdapter.addOnPagesUpdatedListener(viewLifecycleOwner) {
            headerAdapter.setLoadState(LoadState.NotLoading(false))
            footerAdapter.setLoadState(LoadState.NotLoading(false))
            binding.refreshLayout.isRefreshing = false;
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The one-millisecond suspension means collection starts only after init has returned.
            delay(1)
            ChannelHolder.chatChannel.collectLatest {
                // Rebinds every visible row from the data already loaded, without fetching pages
                // again.
                pagingAdapter.notifyDataSetChanged()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            delay(1)
            ChannelHolder.eventChannel.collectLatest {
                // The spinner is set by hand because a refresh started in code does not show the
                // swipe indicator.
                binding.refreshLayout.isRefreshing = true
                pagingAdapter.refresh()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            centerViewModel.refreshChannel.collectLatest {
                // Only touches the adapter; no further action is taken on these events
                pagingAdapter
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            pageViewModel.primaryEvents.collectLatest {
                // Jumps to the top before reloading, so the user sees the list from its first
                // item.
                binding.list.scrollToPosition(0)
                pagingAdapter.refresh()
            }
        }

    }

}

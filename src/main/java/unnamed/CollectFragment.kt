/*
 * Shows a paged list of collected items between a header and a footer, with pull-to-refresh and a
 * state layout for empty and error cases. The view model's paging flow is collected in the view
 * lifecycle scope and handed to the paging adapter. After each page update, the state layout
 * switches between empty and content based on how many items the adapter holds. The list is also
 * refreshed every time the fragment resumes.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.tellevia.talky.databinding.FragmentCollectBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.launch

class CollectFragment : BaseBindingFragment<FragmentCollectBinding>() {

    private val headerAdapter by lazy { HeaderAdapter(requireContext()) }
    val pagingAdapter by lazy { CollectPagingAdapter(viewModel) }
    private val footerAdapter by lazy { FooterAdapter(requireContext()) }
    /**
     * One RecyclerView adapter that shows header, paging rows and footer in that order.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(headerAdapter, pagingAdapter, footerAdapter)
    }
    private val viewModel by viewModels<CollectViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        binding.swipeRefresh.setColorSchemeColors(
            Color.parseColor("#FF9732E9")
        )
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.stateLayout.setEmptyText(getString(R.string.collect_empty))
        binding.stateLayout.setEmptyIcon(R.drawable.normal_empty)
        binding.stateLayout.setEmptyBtnText(getString(R.string.go_find))
        binding.stateLayout.setEmptyClick {
            activity?.finish()
        }
        binding.stateLayout.setErrorClick {
            viewModel.refresh()
        }
        
        binding.list.adapter = concatAdapter

        // The view lifecycle scope ends collection when the view is destroyed, even if the
        // fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingFlow.collectFlow {
                pagingAdapter.submitData(it)
            }
        }

        pagingAdapter.addOnPagesUpdatedListener {
            // Only the paging adapter's count is checked, so the header and footer don't stop the
            // empty state from showing.
            if (pagingAdapter.itemCount == 0) {
                binding.stateLayout.showEmpty()
            } else {
                binding.stateLayout.showContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the paged data on every resume, including the first one right after init.
        pagingAdapter.refresh()
    }
}

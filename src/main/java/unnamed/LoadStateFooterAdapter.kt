/*
 * Shows one footer row under a paged list for three states: loading, end of pagination and error,
 * each with its own view in a single layout. The row appears only for those states, and every
 * footer row uses one view type id. When attached under a GridLayoutManager, the adapter wraps the
 * span lookup so that footer rows fill the whole row. Under a staggered grid, it marks the row
 * full span when the row is attached to the window.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.ListLoadingLayoutBinding
import com.funnyai.chatplay.R

class LoadStateFooterAdapter(val retryAction: (() -> Any?)? = null) :
    LoadStateAdapter<LoadStateFooterAdapter.LoadingViewHolder>() {
    companion object {
        /**
         * Returned for every footer row; LoadingSpanSizeLookup compares view types against it, so
         * any row of this view type in the outer adapter gets the full span.
         */
        private const val LOADING_VIEW_TYPE_ID = 9999
    }

    /**
     * Resolved once, through the application instance, when the adapter is created.
     */
    private val loadEndText =
        TalkyApplication.instance.getString(R.string.load_end)

    class LoadingViewHolder(val binding: ListLoadingLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ListLoadingLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadingViewHolder {
        return LoadingViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: LoadingViewHolder,
        loadState: LoadState
    ) {
        val binding = holder.binding
        // Exactly one of the three views is visible for each state that displayLoadStateAsItem
        // lets through: loading for Loading, complete at the end of pagination, and reload for
        // Error.
        binding.loading.visibility =
            if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        binding.complete.visibility =
            if (loadState is LoadState.NotLoading && loadState.endOfPaginationReached)
                View.VISIBLE else View.GONE
        binding.reload.visibility =
            if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        binding.reload.setOnClickListener(ShapeTextClickListener(this))
    }

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading || (loadState is LoadState.NotLoading && loadState.endOfPaginationReached) || loadState is LoadState.Error
    }

    override fun getStateViewType(loadState: LoadState): Int {
        return LOADING_VIEW_TYPE_ID
    }

    /**
     * Runs on each attach. It sets the end text and re-applies visibility from the adapter's
     * current loadState, not from the state passed to the last bind.
     */
    override fun onViewAttachedToWindow(holder: LoadingViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
        val s = holder.binding
        s.complete.text=loadEndText
        s.loading.visibility =
            if(loadState is LoadState.Loading)View.VISIBLE else  View.GONE
        s.complete.visibility =
            if (loadState is LoadState.NotLoading && (loadState as LoadState.NotLoading).endOfPaginationReached)
                View.VISIBLE else View.GONE
        s.reload.visibility =
            if (loadState is LoadState.Error) View.VISIBLE else View.GONE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // recyclerView.adapter is the adapter actually set on the list, for example a
        // ConcatAdapter holding this footer, so the span lookup sees positions in that whole list.
        // With no adapter set, the lookup is left unchanged.
        val wrapperAdapter = recyclerView.adapter ?: return
        when (val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                // The previous lookup is kept and used for every non-footer position.
                val originalLookup = layoutManager.spanSizeLookup
                layoutManager.spanSizeLookup =
                    LoadingSpanSizeLookup(wrapperAdapter, layoutManager, originalLookup)
            }
        }
    }

    class LoadingSpanSizeLookup(
        private val adapter: RecyclerView.Adapter<*>,
        private val manager: GridLayoutManager,
        private val lookup: GridLayoutManager.SpanSizeLookup,
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * With spanCount 3, a footer position returns 3, while other positions return whatever the
         * previous lookup gives, for example 1.
         */
        override fun getSpanSize(position: Int): Int {
            return if (adapter.getItemViewType(position) == LOADING_VIEW_TYPE_ID) {
                manager.spanCount
            } else {
                lookup.getSpanSize(position)
            }
        }
    }
}

/*
 * Shows at most one row under or over a paged list, based on the last LoadState given.
 * setLoadState compares the row count before and after the change and sends the matching
 * RecyclerView notification. The row is hidden only while a load is idle and more pages remain.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.databinding.ListLoadingLayoutBinding

/** One row under (or above) a paged list: loading animation, "no more" or reload, by load state. */
open class FooterAdapter(context: Context) : RecyclerView.Adapter<FooterAdapter.Holder>() {
    /**
     * Starts idle with more pages, so there is no row until a state arrives.
     */
    private var loadState: LoadState = LoadState.NotLoading(false)
    var onReload: (() -> Unit)? = null

    fun setLoadState(state: LoadState) {
        val shown = itemCount
        loadState = state
        // Example: Loading to Error keeps one row, so it is changed. Loading to NotLoading(false)
        // goes from 1 to 0, so the row is removed.
        if (shown == 1 && itemCount == 1) notifyItemChanged(0)
        else if (shown == 1) notifyItemRemoved(0) else if (itemCount == 1) notifyItemInserted(0)
    }

    class Holder(val binding: ListLoadingLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Loading, Error or the end of pagination each give one row.
     */
    override fun getItemCount() = if (loadState is LoadState.NotLoading && !loadState.endOfPaginationReached) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ListLoadingLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.loading.isVisible = loadState is LoadState.Loading
        // NotLoading only reaches here at the end of pagination, so this shows "no more".
        holder.binding.complete.isVisible = loadState is LoadState.NotLoading
        holder.binding.reload.isVisible = loadState is LoadState.Error
        // Set again on each bind, so it calls the current onReload.
        holder.binding.reload.setOnClickListener { onReload?.invoke() }
    }
}

/**
 * Same rows and rules, placed above a list.
 */
class HeaderAdapter(context: Context) : FooterAdapter(context)

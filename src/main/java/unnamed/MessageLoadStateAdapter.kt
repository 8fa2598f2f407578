/*
 * Gives a paged chat list a footer that shows a spinner, an end marker or a reload button,
 * depending on the paging load state. Reload calls retry on the adapter it wraps.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import com.tellevia.talky.databinding.ListLoadingLayoutBinding

/** The chat list footer: loading, "no more", or reload (retries the failed page). */
class MessageLoadStateAdapter(private val adapter: PagingDataAdapter<*, *>) : LoadStateAdapter<FooterAdapter.Holder>() {
    /**
     * The footer shows while loading, on error, and once NotLoading has reached the end; a
     * NotLoading state with more pages left shows no footer.
     */
    override fun displayLoadStateAsItem(loadState: LoadState) = loadState !is LoadState.NotLoading || loadState.endOfPaginationReached

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        FooterAdapter.Holder(ListLoadingLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FooterAdapter.Holder, loadState: LoadState) {
        holder.binding.loading.isVisible = loadState is LoadState.Loading
        holder.binding.complete.isVisible = loadState is LoadState.NotLoading
        holder.binding.reload.isVisible = loadState is LoadState.Error
        // retry reruns the failed load of the wrapped paging adapter.
        holder.binding.reload.setOnClickListener { adapter.retry() }
    }
}

package unnamed

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import com.tellevia.talky.widget.StateLayout

/** Shows the list's state: an error view when loading failed, the empty view when nothing came, else the list. */
fun StateLayout.updateState(refresh: LoadState, isEmpty: Boolean) = when {
    refresh is LoadState.Error -> showError()
    isEmpty -> showEmpty()
    refresh is LoadState.NotLoading -> showContent()
    else -> Unit
}

/** Keeps [layout] in step with this adapter's first-page loads. */
fun PagingDataAdapter<*, *>.bindStateLayout(layout: StateLayout) = addLoadStateListener {
    layout.updateState(it.refresh, it.refresh is LoadState.NotLoading && itemCount == 0)
}

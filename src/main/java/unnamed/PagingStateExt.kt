package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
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

/** Adds [listener] for as long as [owner] lives: it is removed when [owner] is destroyed. */
fun PagingDataAdapter<*, *>.addOnPagesUpdatedListener(owner: LifecycleOwner, listener: () -> Unit) {
    addOnPagesUpdatedListener(listener)
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) removeOnPagesUpdatedListener(listener)
    })
}

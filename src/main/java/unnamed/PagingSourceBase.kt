/*
 * Adapts a page-numbered loader to Paging. Subclasses implement loadPage, and load turns the list
 * it returns into a forward-only page, starting at page 1.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class PagingSourceBase<T : Any> : PagingSource<Int, T>() {
    final override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // Every refresh restarts from page 1, whatever the current scroll state.
        return 1
    }

    final override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val startIndex = params.key ?: 1
        return try {
            val loadSize = params.loadSize
            val nextIndex = loadPage(startIndex, loadSize)
            // A page shorter than loadSize ends paging. For example, with loadSize 20, page 3
            // returning 20 items gives nextKey 4, while 7 items gives null.
            val nextKey = if (nextIndex.isNotEmpty() && nextIndex.size >= loadSize) {
                startIndex + 1
            } else {
                null
            }
            LoadResult.Page(
                data = nextIndex,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Throwable) {
            // Any failure thrown by loadPage becomes an error result instead of propagating.
            LoadResult.Error(e)
        }
    }

    final override val keyReuseSupported: Boolean get() = false

    abstract suspend fun loadPage(page: Int, pageSize: Int): List<T>
}

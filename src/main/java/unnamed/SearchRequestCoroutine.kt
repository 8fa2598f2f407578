/*
 * Runs a role search for a keyword. It emits SearchLoading and fetches the first 50 results. It
 * then turns them into GroupRolesDetail items, keeping any checked state already on
 * viewModel.roles, emits SearchResult and returns the same list.
 */
package unnamed

import com.tellevia.talky.bean.group.GroupRolesDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SearchRequestCoroutine(
    val viewModel: GPCheckViewModel,
    val keyword: String,
) : suspend (CoroutineScope) -> List<GroupRolesDetail> {

    override suspend fun invoke(scope: CoroutineScope): List<GroupRolesDetail> {
        // A cancellable suspension point: if this search is cancelled within that millisecond,
        // SearchLoading is never emitted.
        delay(1)
        viewModel.searchState.emit(SearchLoading)

        val map = mapOf(
            "keyword" to keyword,
            "page" to 1,
            "size" to 50
        )
        // An exception from searchBot propagates after SearchLoading has been emitted, and no
        // SearchResult follows.
        val data = ApiServiceHolder2.chatApi.searchBot(map).data
        // A null data body or a null centerList gives an empty result.
        val list = (data?.centerList ?: emptyList()).map {
            GroupRolesDetail(
                avatar = it.avatar.url,
                chatExample = it.chatExample,
                description = it.description,
                firstMessage = it.firstMessage,
                gender = it.gender,
                id = it.id,
                showId = it.id,
                name = it.name,
                1,
            ).apply {
                // Keep the checked state of a role that was already listed
                val data = viewModel.roles.firstOrNull { role ->
                    role.id == it.id
                }
                // Matched by id, so a role that was not listed before starts unchecked.
                checked = data?.checked ?: false
            }
        }
        viewModel.searchState.emit(SearchResult(list))
        return list
    }
}

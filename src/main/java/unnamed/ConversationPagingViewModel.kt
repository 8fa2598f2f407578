/*
 * Feeds two paged lists, role chats and group histories, from the server to the UI and lets
 * callers hide entries by id. Each paging source fetches a page on the IO dispatcher and writes
 * profile data to the local cache before returning the page unchanged. Both pagers cache their
 * PagingData in viewModelScope and combine it with selectedIds, so each change re-filters the
 * cached pages without a new load.
 */
package unnamed

import androidx.paging.PagingData
import androidx.paging.filter
import com.tellevia.talky.bean.Message
import com.tellevia.talky.bean.group.GroupHistory
import com.tellevia.talky.db.role.ProfileDatabase
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.db.role.RoleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class ConversationPagingViewModel : BaseViewModel() {

    /**
     * Inner, so it belongs to one view model instance; it upserts a RoleInfo for each fetched
     * message before handing the page to Paging.
     */
    inner class ConversationPagingSource : PagingSourceBase<Message>() {
        override suspend fun loadPage(
            page: Int,
            size: Int
        ): List<Message> = withContext(Dispatchers.IO) {
            val result = mutableListOf<Message>()
            withTimeout(Long.MAX_VALUE) {
                // A null response or null data yields an empty page rather than an error.
                val data = ApiClients.primaryApi.getChattingList(page, size)?.data.orEmpty()
                data.forEach { item ->
                    if (!ProfileManager.hasRole(item.id)) {
                        ProfileDatabase.DaoAccessor.getDao().insert(
                            RoleInfo(
                                avatar = item.avatar.url,
                                background = item.backgroundImg,
                                canGetImage = false,
                                cardNum = item.cardNum,
                                chatDec = item.chatDec,
                                chatGender = item.chatGender,
                                chatName = item.chatName,
                                collectNum = item.collectNum,
                                gender = item.gender,
                                hasChatMode = false,
                                id = item.id,
                                intimacyValue = item.intimacyValue,
                                isCollect = if (item.isCollect) 1 else 0,
                                name = item.name,
                                personality = item.personality,
                                point = item.point,
                                cacheId = ProfileManager.buildCacheKey(item.id),
                                userName = item.userInfo.name,
                                userId = item.userInfo.id,
                                scenario = item.scenario,
                                roleTag = item.tagList.map { it.tagName }
                            )
                        )
                    } else {
                        ProfileManager.updateProfile(item.id, { roleInfo ->
                            roleInfo.copy(
                                collectNum = item.collectNum,
                                intimacyValue = item.intimacyValue,
                                isCollect = if (item.isCollect) 1 else 0
                            )
                        })
                    }
                }
                result.addAll(data)
            }
            result
        }
    }

    class GroupConversationPagingSource : PagingSourceBase<GroupHistory>() {

        override suspend fun loadPage(
            page: Int,
            size: Int
        ): List<GroupHistory> = withContext(Dispatchers.IO) {
            val result = mutableListOf<GroupHistory>()
            withTimeout(Long.MAX_VALUE) {
                // A missing body gives an empty page here too; cacheProfile runs once per history
                // item before the page is returned.
                val history = ApiServiceHolder2.chatApi.getGroupHistoryList(page, size)?.data.orEmpty()
                history.forEach { item ->
                    item.cacheProfile()
                }
                result.addAll(history)
            }
            result
        }
    }

    /**
     * Ids hidden from both pagers; the list is replaced rather than mutated, so each change emits
     * a new value.
     */
    val selectedIds = MutableStateFlow<List<Int>>(ArrayList())

    /**
     * Built on first access with pages of 20; cachedIn keeps the loaded pages, so a change to
     * selectedIds only re-filters them.
     */
    val conversationPager by lazy {
        Pager(PagingConfig(20)) { ConversationPagingSource() }.flow.cachedIn(viewModelScope)
            .combine(selectedIds) { data, ids -> ChatPagerFilter(data, ids) }
    }

    val groupPager by lazy {
        Pager(PagingConfig(20), pagingSourceFactory = BuilderFactory()).flow.cachedIn(viewModelScope)
            .combine(selectedIds) { data, ids -> GroupChatPagerFilter(data, ids) }
    }

    /**
     * Prepends the id to a new list, so [3] becomes [5, 3] and items with id 5 or 3 are then
     * dropped; adding an id twice stores it twice.
     */
    fun addSelectedId(id: Int) {
        selectedIds.value = buildList {
            add(id)
            addAll(selectedIds.value)
        }
    }
}

fun ConversationPagingViewModel.ChatPagerFilter(
    pagingData: PagingData<Message>,
    selectedIds: List<Int>
) = pagingData.filter {
    // Keeps only items whose id is absent from selectedIds; an empty list keeps everything.
    !selectedIds.contains(it.id)
}

fun ConversationPagingViewModel.GroupChatPagerFilter(
    pagingData: PagingData<GroupHistory>,
    selectedIds: List<Int>
) = pagingData.filter {
    !selectedIds.contains(it.id)
}

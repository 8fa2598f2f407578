/*
 * View model that pages the user's bots and bot groups from two APIs, filtered by privacy and an
 * optional status. It also exposes shared flows that report requested pages and carry refresh
 * signals.
 */
package unnamed

import androidx.paging.Pager
import com.tellevia.talky.bean.MakesItem
import com.tellevia.talky.bean.group.RemoteGroup
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class MakesViewModel constructor(isPrivate: Boolean,status:Int?) : BaseViewModel(){
    private val isPrivate: Boolean
    val status:Int?
    val groupRolePager by lazy {
        Pager(
            config = paging3px(),
        ) {
            GroupRolePagingSource()
        }.flow
    }

    /**
     * Each page load emits its page number here. With one extra buffer slot and DROP_OLDEST, emit
     * never suspends, and with no replay only active collectors see the value.
     */
    val pageRequests = MutableSharedFlow<Int>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val rolePager by lazy {
        Pager(
            config = paging3px(),
        ) {
            RolePagingSource()
        }.flow

    }

    /**
     * Uses the same non-suspending setup as pageRequests.
     */
    val groupRefresh by lazy {
        MutableSharedFlow<Boolean>(replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    val roleRefresh by lazy {
        MutableSharedFlow<Boolean>(replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    }

    /**
     * The constructor arguments are stored here, and the paging sources read them on every load.
     */
    init {
        this.isPrivate = isPrivate
        this.status=status
    }

    inner class RolePagingSource : PagingSourceBase<MakesItem>() {
        override suspend fun loadPage(page: Int, size: Int): List<MakesItem> {
            pageRequests.emit(page)
            // Privacy is sent as 2 for private and 1 otherwise; status may be null.
            val response = ApiClients.primaryApi.getMyBots(
                page = page,
                size = size,
                status = status,
                privacy = if (isPrivate) 2 else 1
            )

            // A null response, null data or a missing role_list gives an empty list; results are
            // copied into a new ArrayList.
            val results = response?.data?.get("role_list")
            return ArrayList(results ?: emptyList())
        }
    }

    inner class GroupRolePagingSource : PagingSourceBase<RemoteGroup>() {
        override suspend fun loadPage(page: Int, size: Int): List<RemoteGroup> {
            pageRequests.emit(page)
            // Uses the same filters as getMyBots, but passes them as a map.
            val response = ApiServiceHolder2.chatApi.getMyGroupList(
                mapOf(
                    "page" to page,
                    "size" to size,
                    "status" to status,
                    "privacy" to (if (isPrivate) 2 else 1)
                )
            )
            val results = response?.data?.get("role_group_list")
            return results ?: emptyList()
        }
    }


}

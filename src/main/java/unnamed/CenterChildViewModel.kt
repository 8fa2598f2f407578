/*
 * Serves a paged list of home-center entries and saves each fetched entry to local storage as part
 * of loading it. For each page load, RolePagingSource first announces the page number on
 * refreshChannel, then fetches the page on the IO dispatcher. Group entries go to the group
 * profile store and all other entries go to the role profile store. An entry is inserted when it
 * is absent and updated otherwise. A page is returned only after both the fetch and a fixed
 * half-second delay finish, so every page takes at least that long.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.tellevia.talky.bean.HomeCenter
import com.tellevia.talky.db.group.GroupProfile
import com.tellevia.talky.db.group.GroupProfileDatabase
import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.db.role.ProfileDatabase
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.db.role.RoleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * userId may be null and is passed to the request unchanged.
 */
class CenterChildViewModel(val userId: Int?): BaseViewModel() {

    /**
     * The pager is created lazily, on first access. cachedIn keeps loaded pages in viewModelScope,
     * so a collector that subscribes again reuses them instead of reloading. initialLoadSize
     * equals pageSize, so the first load asks for 10 items rather than three pages' worth.
     */
    val pagerState by lazy { Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) { RolePagingSource() }.flow.cachedIn(viewModelScope) }
    /**
     * With no replay, one extra slot and DROP_OLDEST, tryEmit never fails. A newer page number
     * replaces an unconsumed one, and subscribers see only numbers emitted after they subscribe.
     */
    val refreshChannel: MutableSharedFlow<Int> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * It is an inner class so each load can read the owning view model's userId and
     * refreshChannel.
     */
    inner class RolePagingSource : PagingSourceBase<HomeCenter>() {
        override suspend fun loadPage(page: Int, pageSize: Int): List<HomeCenter> = withContext(Dispatchers.IO) {
            // The page number is emitted before the fetch, so listeners hear of the request even
            // if it returns nothing. If a collector is still handling page 3 when 4 and then 5
            // arrive, the buffered 4 is dropped for 5.
            refreshChannel.tryEmit(page)
            val itemDeferred = async {
                withTimeoutOrNull(Long.MAX_VALUE) {
                    // page and pageSize come from the pager; the last two arguments are fixed at 1
                    // and 0. A null response, data or centerList becomes an empty list, so the
                    // result is an empty page rather than an error.
                    val homeCenterList = ApiClients.primaryApi
                        .getClassBotList(userId, page, pageSize, 1, 0)?.data?.centerList ?: emptyList()
                    homeCenterList.forEach { center ->
                        val roleTagList = center.roleTag
                        val userInfo = center.userInfo
                        val resource = center.avatar
                        val roleId = center.id
                        // Only rType 1 selects the group store; every other value goes to the role
                        // store.
                        if (center.rType == 1) {
                            //缓存中没有时，再获取数据库中的数据数量
                            if (GroupProfileManager.profileCache[GroupProfileManager.buildCacheKey(roleId)] == null &&
                                GroupProfileDatabase.groupDao().getMemberCount(GroupProfileManager.buildCacheKey(roleId)) <= 0
                            ) {
                                // The insert runs only when the key is in neither the in-memory
                                // cache nor the database (count of 0 or less). The key is rebuilt
                                // from roleId for each check and for the insert, so all three use
                                // the same value.
                                GroupProfileDatabase.groupDao().saveGroupProfile(
                                    GroupProfile(
                                        cacheId = GroupProfileManager.buildCacheKey(roleId),
                                        avatar = resource.url,
                                        id = roleId,
                                        intimacyValue = center.intimacyValue,
                                        collectNum = center.collectNum,
                                        isCollect = if (center.isCollect) 1 else 0,
                                        scenario = center.scenario,
                                        name = center.name,
                                        cardNum = center.cardNum,
                                        personality = center.personality,
                                        point = center.point,
                                        gender = center.gender,
                                        backgroundImage = center.backgroundImg,
                                        creatorId = userInfo.id,
                                        creatorName = userInfo.name,
                                        roleTag = roleTagList.joinToString(",") { it.tagName },
                                    )
                                )
                            } else
                                GroupProfileManager.updateProfile(roleId){
                                    // This update leaves collectNum and roleTag untouched, unlike
                                    // the insert, and stores an empty string when the avatar url
                                    // is null.
                                    it.intimacyValue = center.intimacyValue
                                    it.avatar = resource.url?:""
                                    it.isCollect = if (center.isCollect) 1 else 0
                                    it.scenario = center.scenario
                                    it.name = center.name
                                    it.cardNum = center.cardNum
                                    it.personality = center.personality
                                    it.point = center.point
                                    it.gender = center.gender
                                    it.backgroundImage = center.backgroundImg
                                    it.creatorId = userInfo.id
                                    it.creatorName = userInfo.name
                                }
                        } else {
                            // Whether the role exists decides insert or update; a new role keeps the
                            // creator's name and id.
                            if (!ProfileManager.hasRole(roleId)) {
                                // Tags are stored here as a list, while the group insert joins
                                // them into one comma-separated string.
                                ProfileDatabase.DaoAccessor.getDao().insert(
                                    RoleInfo(
                                        cacheId = ProfileManager.buildCacheKey(roleId),
                                        avatar = resource.url,
                                        id = roleId,
                                        intimacyValue = center.intimacyValue,
                                        collectNum = center.collectNum,
                                        scenario = center.scenario,
                                        name = center.name,
                                        cardNum = center.cardNum,
                                        personality = center.personality,
                                        point = center.point,
                                        gender = center.gender,
                                        isCollect = if (center.isCollect) 1 else 0,
                                        background = center.backgroundImg,
                                        userName = userInfo.name,
                                        userId = userInfo.id,
                                        roleTag = roleTagList.map { it.tagName },
                                    )
                                )
                            } else
                                ProfileManager.updateProfile(roleId) { HomeCenterToRoleInfo(center).invoke(it) }
                        }
                    }
                    // The page holds the fetched entries themselves. All storage writes for them
                    // have finished before the list is returned.
                    homeCenterList
                }.orEmpty()
            }
            // 等待两个任务都完成后再继续
            async {
                // The delay runs alongside the fetch, so a page takes the longer of the two. A 200
                // ms fetch returns after about 500 ms; a 900 ms fetch returns after about 900 ms.
                delay(500)
            }.apply { join() }
            // A failure in the fetch or in a storage write fails this load rather than producing a
            // partial page.
            itemDeferred.await()
        }
    }
}

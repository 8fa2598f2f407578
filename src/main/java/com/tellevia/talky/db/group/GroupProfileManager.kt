/*
 * Keeps group profiles in a 100-entry memory cache and a local database, and fills them from the
 * network on first request. observerGroupInfoChanged always starts a database observer for the
 * caller. It then loads remotely only when the memory cache misses and no load for the same key is
 * still active. A finished load writes to both cache and database, so observers get it through the
 * database flow, not from the loader.
 */
package com.tellevia.talky.db.group

import android.util.LruCache
import com.tellevia.talky.db.role.ProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.newCoroutineContext
import unnamed.AppSettings
import unnamed.CardMarker2
import unnamed.ApiServiceHolder2 as RoleApiHolder
import unnamed.SafetyCoroutine
import unnamed.AppScopes.appScope
import unnamed.runWithTimeout
import java.util.Collections

@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
object GroupProfileManager {

    /**
     * Keyed by buildCacheKey, so each key carries the current user id. When the cache is full, the
     * least recently used of the 100 entries is dropped.
     */
    @JvmField
    val profileCache = LruCache<String, GroupProfile>(100)

    // Remote loads still running, keyed by cache key, so a second observer waits instead of loading again.
    @JvmField
    val pendingJobs = LinkedHashMap<String, Job>()

    fun observerGroupInfoChanged(scope: CoroutineScope, groupId: Int, callback: suspend (GroupProfile) -> Unit) {
        // This is read before anything starts. A hit means the profile was already loaded, so only
        // the observer runs and no network call is made.
        val cachedProfile = profileCache[buildCacheKey(groupId)]
        val observer = SafetyCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        observer.start(CoroutineStart.DEFAULT, observer) {
            delay(1)
            // collectLatest cancels a callback still running when a newer profile arrives. Null
            // emissions, when no row is stored yet, are skipped.
            GroupProfileDatabase.groupDao().observeGroupProfile(buildCacheKey(groupId))
                .collectLatest { profile ->
                    if (profile == null) return@collectLatest
                    callback(profile)
                }
        }
        if (cachedProfile != null) {
            return
        }
        val key = buildCacheKey(groupId)
        val pending = pendingJobs[key]
        // Another caller's load is still running, so this caller only waits for it. The result
        // reaches it through the observer already started.
        if (pending?.isActive == true) {
            val waiter = SafetyCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
            waiter.start(CoroutineStart.DEFAULT, waiter) {
                delay(1)
                pending.join()
            }
            return
        }
        val loader = SafetyCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        loader.start(CoroutineStart.DEFAULT, loader) {
            delay(1)
            // The detail and cards requests run concurrently inside the loader. A missing response
            // or data makes this yield null.
            val remoteJob = async {
                runWithTimeout(Long.MAX_VALUE) {
                    val response = RoleApiHolder.chatApi.getGroupDetail(
                        Collections.singletonMap("role_group_id", groupId)
                    )
                    val detail = response?.data ?: return@runWithTimeout null
                    // Copies the detail field by field. Tag names are joined by commas, so tags
                    // "a" and "b" give roleTag "a,b".
                    GroupProfile(
                        cacheId = buildCacheKey(detail.id),
                        avatar = detail.avatar.url,
                        groupName = detail.groupName,
                        groupAvatar = detail.groupAvatar,
                        describe = detail.describe,
                        coverImage = detail.coverImage.url,
                        createType = detail.createType,
                        id = detail.id,
                        intimacyValue = detail.intimacyValue,
                        canGetImage = detail.canGetImage,
                        cardNum = detail.cardNum,
                        point = detail.point,
                        isCollect = detail.isCollect,
                        collectNum = detail.collectNum,
                        background = detail.background,
                        backgroundImage = detail.backgroundImg,
                        chatName = detail.chatName,
                        isPublic = detail.isPublic,
                        chatGender = detail.chatGender,
                        chatDec = detail.chatDec,
                        category = detail.category,
                        creatorId = detail.userId,
                        creatorName = detail.userInfo.name,
                        roleTag = detail.tagList.joinToString(",") { it.tagName },
                        rolesDetail = detail.rolesDetail,
                    )
                }
            }
            val cardsJob = async {
                runWithTimeout(Long.MAX_VALUE) {
                    val response = RoleApiHolder.chatApi.cards(groupId, 1, 10)
                    response?.data?.cardList ?: emptyList()
                }
            }
            // Without a detail, nothing is cached or saved and the cards result is dropped. A
            // missing card list becomes an empty list.
            val profile = remoteJob.await() ?: return@start
            val cards = cardsJob.await().orEmpty()
            profile.cards = cards
            // The memory cache is filled first, then the database write, which is what the
            // observer flow sees.
            profileCache.put(buildCacheKey(groupId), profile)
            GroupProfileDatabase.groupDao().saveGroupProfile(profile)
        }
        loader.completeListeners.add { }
        // Recorded after start, so later callers for the same key find it while it is active.
        pendingJobs[key] = loader
    }

    /**
     * Joins the user id, "c2d" and the group id: user 7 and group 42 give "7c2d42". With no
     * signed-in user, the id prints as "null", giving "nullc2d42".
     */
    fun buildCacheKey(groupId: Int): String {
        return "${AppSettings.appUser2?.id}c2d$groupId"
    }

    /**
     * Runs on appScope, so the update is not bound to any caller's scope. The mapper mutates the
     * profile in place. A cached instance changes in memory too, while one read from the database
     * is saved but not cached. If neither source has the key, the mapper is never called.
     */
    fun updateProfile(groupId: Int, mapper: (GroupProfile) -> Unit) {
        val updater = SafetyCoroutine<Unit>(appScope.newCoroutineContext(appScope.coroutineContext))
        updater.start(CoroutineStart.DEFAULT, updater) {
            delay(1)
            val profile = profileCache[buildCacheKey(groupId)]
                ?: GroupProfileDatabase.groupDao().fetchGroupProfile(buildCacheKey(groupId))
                ?: return@start
            mapper.invoke(profile)
            GroupProfileDatabase.groupDao().saveGroupProfile(profile)
        }
    }

    fun updateProfileWith(groupId: Int, cardId: Int) {
        // CardMarker2(cardId) serves as the mapper and is invoked on the found profile.
        updateProfile(groupId) { CardMarker2(cardId).invoke(it) }
    }
}

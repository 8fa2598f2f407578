package com.tellevia.talky.db.role

import android.util.LruCache
import com.tellevia.talky.bean.Card
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ApiClients
import unnamed.ApiException
import unnamed.AppSettings
import unnamed.CardMarker
import unnamed.RoleInfoMapper
import unnamed.appScope

object ProfileManager {

    val roleCache = LruCache<String, RoleInfo>(99)
    val profileJobs = mutableMapOf<String, Job>()

    fun hasRole(id: Int): Boolean {
        val cacheKey = buildCacheKey(id)
        val fromCache = roleCache[cacheKey] != null

        return fromCache || ProfileDatabase.DaoAccessor.getDao().countByCacheId(cacheKey) > 0
    }

    fun observerProfileChanged(
        scope: CoroutineScope,
        id: Int,
        callback: suspend (RoleInfo) -> Unit
    ) {
        val fromCache = roleCache[buildCacheKey(id)]
        scope.launch {
            delay(1L)

            ProfileDatabase.DaoAccessor.getDao().observeByCacheId(buildCacheKey(id)).collectLatest { role ->
                role ?: return@collectLatest
                callback(role)
            }
        }
        // A cached role skips the network fetch, but the database observer above is still started
        // so later saved changes reach the callback.
        if (fromCache != null) return

        // A fetch for this role is already running: just wait for it
        val job = profileJobs[buildCacheKey(id)]
        // The callback is not invoked from here; it gets the result through the database observer
        // once the running fetch saves it.
        if (job != null && job.isActive) {
            scope.launch {
                delay(1L)
                job.join()
            }
            return
        }

        profileJobs[buildCacheKey(id)] = scope.launch {
            delay(1L)
            // Both requests retry every 1.5s until the scope ends or the API reports an error
            val roleDef = async<RoleInfo?> {
                while (true) {
                    if (!isActive) return@async null
                    try {
                        return@async unnamed.service.getBotDetail(id).data?.let { RoleInfoMapper.toRoleInfo(it) }
                    } catch (e: Exception) {
                        // API errors are final and not retried; other failures retry.
                        if (e is ApiException) {
                            return@async null
                        }

                        e.printStackTrace()
                        delay(1500L)
                    }
                }
                null // not reached: the loop only ends by returning
            }
            val cards = async<List<Card>> {
                while (true) {
                    if (!isActive) return@async emptyList<Card>()
                    try {
                        return@async ApiClients.getPrimaryApi().getBotCards(id, 1, 10).data?.cardList
                            ?: emptyList<Card>()
                    } catch (e: Exception) {
                        if (e is ApiException) {
                            return@async emptyList<Card>()
                        }

                        e.printStackTrace()
                        delay(1500L)
                    }
                }
                emptyList<Card>() // not reached: the loop only ends by returning
            }
            // Without role details nothing is cached or saved, even if the cards arrived.
            val role = roleDef.await() ?: return@launch
            role.cards = cards.await()

            roleCache.put(buildCacheKey(id), role)
            ProfileDatabase.DaoAccessor.getDao().insert(role)
        }
    }

    // Cache key is scoped to the signed-in user
    fun buildCacheKey(id: Int): String {
        // For user 7 and id 42 this gives "7c2d42"; with no signed-in user the prefix is 0.
        return "${AppSettings.appUser?.id ?: 0}c2d$id"
    }


    fun updateProfileField(id: Int, cardId: Int) {
        updateProfile(id, CardMarker(cardId))
    }

    fun updateProfile(id: Int, callback: (RoleInfo) -> Unit) {
        appScope.launch {
            delay(1L)
            // The cached instance is tried first, so the callback's changes also apply to that
            // cached object before being persisted.
            val role = roleCache[buildCacheKey(id)] ?: ProfileDatabase.DaoAccessor.getDao().loadByCacheId(
                buildCacheKey(id)
            ) ?: return@launch
            callback(role)
            ProfileDatabase.DaoAccessor.getDao().insert(role)
        }
    }

}

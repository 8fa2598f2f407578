/*
 * Keeps the signed-in user cached in AppSettings and publishes every change on userEvents. setUser
 * and clearUserTopics write the cache first and then emit the new value or null. Observers
 * attached through observeUserDataChanged therefore get the current user at once, then each later
 * update while their lifecycle scope lives. refreshUser and launchUserSync start a SafetyCoroutine
 * on a main-thread scope and return immediately. The three check methods read only cached values
 * and return false until those are loaded.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.account.AppUser
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext

object AppUserManager {
    /**
     * True only when system settings are loaded, their isAdult flag is off and nsfw2 is on.
     */
    fun isAppAvailable(): Boolean {
        val s = AppSettings.system2
        if (s != null) {
            return !s.isAdult && AppSettings.nsfw2
        }
        return false
    }

    fun isServerMaintenance(): Boolean {
        val s = AppSettings.system2
        if (s != null) {
            return s.isAdult
        }
        return false
    }

    fun isVipUser(): Boolean {
        val user = AppSettings.appUser2
        if (user != null) {
            // Only vipLevel 2 counts; any other level, including 3, returns false.
            return user.vipLevel == 2
        }
        return false
    }

    /**
     * replay = 1 hands the latest user to each new collector. DROP_OLDEST makes tryEmit always
     * succeed, so setUser and clearUserTopics can emit without suspending.
     */
    val userEvents = MutableSharedFlow<AppUser?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun clearUserTopics() {
        val user = AppSettings.appUser2
        // Topics are read from the cached user before it is cleared below; with no user nothing is
        // unsubscribed.
        user?.fcmTag?.forEach { topic ->
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        }
        AppSettings.accountToken = ""
        AppSettings.appUser2 = null
        // Collectors in observeUserDataChanged skip null, so a sign-out does not reach their
        // callbacks.
        userEvents.tryEmit(null)
    }

    fun observeUserDataChanged(
        lifecycleOwner: LifecycleOwner,
        onChanged: (AppUser) -> Unit
    ) {
        AppSettings.appUser2?.let(onChanged)

        val scope = lifecycleOwner.lifecycleScope
        val coroutine = SafetyCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        coroutine.start(CoroutineStart.DEFAULT, coroutine) {
            // Any replayed user arrives once collection starts, so onChanged can run twice with
            // the same user: once above and once here.
            delay(1L)
            userEvents.collectLatest { user ->
                user?.let(onChanged)
            }
        }
    }

    /** Main-thread scope: the user sync's completion callbacks touch views. */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Fetches the user (u/info) and stores it; [refresh] asks the server for fresh counters. */
    suspend fun loadUser(refresh: Boolean): AppUser? {
        // A null response or null data returns null and leaves the cached user unchanged.
        val user = ApiClients.primaryApi.getUserInfo(refresh)?.data ?: return null
        setUser(user, false)
        return user
    }

    fun refreshUser() {
        val scope = mainScope
        val coroutine = SafetyCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        coroutine.start(CoroutineStart.DEFAULT, coroutine) {
            delay(1L)
            withContext(Dispatchers.Default, RefreshUserBlock(false))
        }
    }

    fun updateUserEnergy(energy: Int) {
        val currentUser = AppSettings.appUser2
        // With no cached user this yields null, so setUser also clears the user and emits null.
        val newUser = if (currentUser != null) {
            // copy of the current user with the new energy
            currentUser.copy(point = energy)
        } else {
            null
        }
        setUser(newUser, false)
    }

    fun setUser(user: AppUser?, fromLogin: Boolean) {
        AppSettings.appUser2 = user
        // The account's nsfw_status is the setting that isAppAvailable reads and launchUserSync sends back.
        user?.let { AppSettings.nsfw2 = it.nsfwStatus == 1 }
        // Zero ids count as absent and keep the stored prefs; for example, settingsId 0 with
        // requestsId 5 writes only requestsPrefs2 = 5.
        if (fromLogin && user != null) {
            val id = user.settingsId
            var selectedId: Int? = null
            if (id != 0) {
                selectedId = id
            }
            selectedId?.let { UserPrefs.settingsPrefs2 = it }

            var selectedRequestsId: Int? = null
            if (user.requestsId != 0) {
                selectedRequestsId = user.requestsId
            }
            selectedRequestsId?.let { UserPrefs.requestsPrefs2 = it }
        }
        userEvents.tryEmit(user)
    }

    /**
     * Defaults are read at call time. Gender comes from the cached user only when its id equals
     * the id argument, else 0, and age falls back to 18.
     */
    fun launchUserSync(
        nickName: String = AppSettings.appUser2?.name ?: "",
        headImg: String = AppSettings.appUser2?.headImg ?: "",
        age: Int = AppSettings.appUser2?.age ?: 18,
        nsfw: Int = if (AppSettings.nsfw2) 1 else 0,
        lang: String = AppSettings.translateCode,
        id: Int = AppSettings.appUser2?.id ?: 0,
        fcmToken: String = AppSettings.pushToken,
        gender: Int = AppSettings.appUser2?.takeIf { it.id == id }?.gender ?: 0,
        onResult: (() -> Unit)? = null
    ) {
        val scope = mainScope
        val coroutine = SafetyCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        coroutine.start(CoroutineStart.DEFAULT, coroutine, SyncUserBlock(headImg, nickName, age, nsfw, id, lang, fcmToken, gender))
        // notify the caller once the job completes
        coroutine.finalListeners.add { onResult?.invoke() }
    }
}

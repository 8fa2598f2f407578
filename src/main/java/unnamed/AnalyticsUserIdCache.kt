/*
 * Lazily loads a stored analytics user id from the default shared preferences into memory with
 * double-checked locking, so concurrent callers read preferences at most once per process.
 */
package unnamed

import android.preference.PreferenceManager
import com.facebook.FacebookSdk
import java.util.concurrent.locks.ReentrantReadWriteLock

object AnalyticsUserIdCache {
    val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    var userId: String? = null

    /**
     * Volatile so that the early check in loadUserId, made without the lock, sees a true value
     * written by another thread.
     */
    @Volatile
    var loaded: Boolean = false

    fun loadUserId() {
        // check before locking
        if (loaded) {
            return
        }

        lock.writeLock().lock()
        try {
            // check again now that we have locked
            if (loaded) {
                return
            }

            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
            userId = sharedPreferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
            loaded = true
        } finally {
            lock.writeLock().unlock()
        }
    }
}

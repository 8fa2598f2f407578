/*
 * Writes one value into DataStore preferences, or removes its key when the value is null.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class UpdateConfigValueBlock(
    private val value: Any?,
    private val key: Preferences.Key<Any>,
    private val settingsCache: SettingsCache
) {
    suspend fun invoke(preferences: MutablePreferences) {
        if (value != null) {
            preferences[key] = value
        } else {
            preferences.remove(key)
        }
        // Runs after the edit, so c receives preferences that already hold the change.
        settingsCache.c(preferences)
    }
}

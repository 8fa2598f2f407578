/*
 * Chooses the chat's scenario text and publishes it. After a 1 ms delay it loads the scenes and
 * takes the one whose id matches botId. If that gives no text, it falls back to the role's cached
 * or stored scenario, and then to the current message. The chosen text and the full scene list go
 * into uiState, which is then emitted.
 */
package unnamed

import com.tellevia.talky.db.role.ProfileDatabase
import com.tellevia.talky.db.role.ProfileManager
import kotlinx.coroutines.delay

suspend fun initScene(viewModel: TalkViewModel) {
    val roleId = viewModel.botId
    val uiState = viewModel.uiState
    delay(1)
    val list = viewModel.scenarioLock.getScenes()
    val scene = list.find { it.id == roleId }
    var scenarioText = scene?.scenario ?: ""
    if (scenarioText.isEmpty()) {
        // Fall back to the role's own scenario, cached or from the database
        val role = ProfileManager.roleCache.get(ProfileManager.buildCacheKey(roleId))
            ?: ProfileDatabase.DaoAccessor.getDao().loadByCacheId(ProfileManager.buildCacheKey(roleId))
        scenarioText = role?.scenario ?: ""
    }
    if (scenarioText.isEmpty()) {
        scenarioText = uiState.message
    }
    uiState.message = scenarioText
    uiState.scenes = list
    viewModel.uiStateFlow.emit(uiState)
}

/*
 * Applies a scenario to the talk screen. The message comes from the scenario itself if it has one,
 * otherwise from the cached role profile (first the memory cache, then the database, both by the
 * chat's cache key), otherwise from the current state. The state object is changed in place and
 * the scenario's first message is saved as a reply. Only after that is the state emitted and the
 * message observer started.
 */
package unnamed

import com.tellevia.talky.bean.Scenario
import com.tellevia.talky.db.role.ProfileDatabase
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.db.talk.TalkMessageSaver
import kotlinx.coroutines.delay

class SwitchSceneBlock(
    private val viewModel: TalkViewModel,
    private val scenario: Scenario
) {
    suspend operator fun invoke() {
        val chatId = viewModel.chatId
        val config = viewModel.uiState
        delay(1L)
        var message = scenario.scenario
        if (message.isEmpty()) {

            message = (ProfileManager.roleCache[ProfileManager.buildCacheKey(chatId)]
                ?: ProfileDatabase.DaoAccessor.getDao().loadByCacheId(ProfileManager.buildCacheKey(chatId)))
                ?.scenario
                .orEmpty()

        }
        if(message.isEmpty()) message = config.message
        config.message = message

        TalkMessageSaver.saveReply(chatId, scenario.id, scenario.firstMessage)
        viewModel.uiStateFlow.emit(config)
        viewModel.startMessageObserver()
    }
}

package unnamed

import com.tellevia.talky.bean.Scenario
import com.tellevia.talky.db.role.ProfileDatabase
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.db.talk.TalkMessageSaver

class SwitchSceneBlock(
    private val viewModel: TalkViewModel,
    private val scenario: Scenario
) {
    suspend operator fun invoke() {
        val chatId = viewModel.chatId
        val config = viewModel.config
        delay(1L)
        var message = scenario.scenarioText
        if (message.isEmpty()) {

            message = (ProfileManager.roleCache[ProfileManager.buildCacheKey(chatId)]
                ?: ProfileDatabase.roleDao().getRole(ProfileManager.buildCacheKey(chatId)))
                ?.scenario
                .orEmpty()

        }
        if(message.isEmpty()) message = config.message
        config.message = message

        TalkMessageSaver.saveReply(chatId, scenario.id, scenario.firstMessage)
        viewModel.uiState.emit(config)
        viewModel.refresh()
    }
}

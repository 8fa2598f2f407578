/*
 * Asks the server to delete a group chat, launches a database call for that group on the app scope
 * without waiting for it, then adds the id to the view model.
 */
package unnamed

import com.tellevia.talky.db.talk.ChatDatabase
import kotlinx.coroutines.launch

suspend fun DeleteGroupChatCoroutine(groupId: Int, viewModel: ConversationPagingViewModel) {
    // Delete the group chat on the server
    ApiServiceHolder2.chatApi.deleteChat(groupId, 1)

    val scope = AppScopes.appScope
    scope.launch {
        ChatDatabase.factory.forCurrentUser().talkDao().loadStickers(groupId)
    }

    // This line is reached only if deleteChat returns without throwing.
    viewModel.addSelectedId(groupId)
}

package unnamed

import kotlinx.coroutines.launch

suspend fun DeleteGroupChatCoroutine(groupId: Int, viewModel: MessageViewModel) {
    // Delete the group chat on the server
    ApiServiceHolder2.chatApi.deleteChat(groupId, 1)

    // The local clear runs in the app scope, so it is not tied to the caller's lifetime.
    val scope = AppScopes.appScope
    scope.launch {
        ClearMessageCoroutine(groupId)
    }

    viewModel.removeGroup(groupId)
}

package unnamed

import kotlinx.coroutines.CoroutineScope

/** Toggles the chat's role (u/collect) or group (u/role_group/collect) in the user's favourites. */
class CollectTask(private val viewModel: TalkViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isGroup) ApiServiceHolder2.chatApi.collectGroup(viewModel.botId) else ApiClients.primaryApi.collect(viewModel.botId)
    }
}

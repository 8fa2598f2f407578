package unnamed

import kotlinx.coroutines.CoroutineScope

/** Favourites the chat's role or group (TalkActivity `collect`). */
class CollectTask(private val unused: Any?, private val viewModel: TalkViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TalkCollectBlock(viewModel)()
}

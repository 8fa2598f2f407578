@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** A shared flow that can also be fed from non-suspending code through [post]. */
class SharedEventFlow<T>(private val flow: MutableSharedFlow<T>) : MutableSharedFlow<T> by flow {
    /** Emits at once when the buffer has room, otherwise from the app scope once it has. */
    fun post(value: T) {
        if (!flow.tryEmit(value)) AppScopes.appScope.launch { flow.emit(value) }
    }
}

object SharedFlows {
    @JvmStatic
    fun <T> create(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) =
        SharedEventFlow(MutableSharedFlow<T>(replay, extraBufferCapacity, onBufferOverflow))
}

/** Collects [flow]; a new value cancels the handling of the previous one still running. */
suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)
@JvmName("collectFlowOf")
suspend fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit) = collectLatest(action)

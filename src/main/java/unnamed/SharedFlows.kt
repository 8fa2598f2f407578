@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import androidx.paging.PagingData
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

/** Collects [flow], handing each value on in turn once the previous one is handled. */
suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
/** Paging data: submitData holds a generation until the next arrives, so a new value cancels the previous one. */
@JvmName("collectPagingFlow")
suspend fun <T : Any> collectFlow(flow: Flow<PagingData<T>>, action: suspend (PagingData<T>) -> Unit) = flow.collectLatest(action)
@JvmName("collectFlowOf")
suspend fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit) = collect { action(it) }

package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeoutOrNull

/** The coroutine job types callers name: each is a CallbackCoroutine (failures go to its listeners). */
typealias SafeCoroutine<T> = CallbackCoroutine<T>
typealias SafetyCoroutine<T> = CallbackCoroutine<T>
typealias LaunchedCoroutine<T> = CallbackCoroutine<T>
typealias ObservableJob<T> = CallbackCoroutine<T>
typealias CoroutineJob = CallbackCoroutine<Unit>

/** App-wide background scope: IO threads, a failed child neither cancels the others nor crashes. */
object AppScopes {
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() })
}

/**
 * Runs [block] for at most [timeMillis]; a timeout or a failure gives null (the failure is
 * printed), cancellation of the caller still propagates.
 */
suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? = try {
    withTimeoutOrNull(timeMillis, block)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    e.printStackTrace()
    null
}

/** Holders of the app scope and the guarded timeout runner under the names their callers use. */
object SafetyScope {
    val scope get() = AppScopes.appScope
    suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T) = unnamed.runWithTimeout(timeMillis, block)
}

object DelayUtils {
    suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T) = unnamed.runWithTimeout(timeMillis, block)
}

object CoroutineUtils {
    val backgroundScope get() = AppScopes.appScope
    suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T) = unnamed.runWithTimeout(timeMillis, block)
}

object CoroutineHelper {
    val ioScope get() = AppScopes.appScope
    val dispatcher get() = Dispatchers.IO
    suspend fun <T> request(timeMillis: Long, block: suspend CoroutineScope.() -> T) = unnamed.runWithTimeout(timeMillis, block)
    suspend fun <T> runSafely(timeMillis: Long, block: suspend CoroutineScope.() -> T) = unnamed.runWithTimeout(timeMillis, block)
}

package unnamed

import androidx.core.os.bundleOf

/** The example-roles tab of StartGPActivity: the role list of GPMyRolesFragment over every role one may add (category 0). */
@Suppress("FunctionName")
fun ExampleRolesFragment() = GPMyRolesFragment().apply { arguments = bundleOf("category" to 0) }

/** Runs [block], giving null when it fails or takes longer than [timeoutMillis]. */
suspend fun <T> safeRequest(timeoutMillis: Long, block: suspend () -> T): T? =
    try {
        kotlinx.coroutines.withTimeoutOrNull(timeoutMillis) { block() }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

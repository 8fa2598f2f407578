/*
 * Thin wrappers over the kotlinx.coroutines builders: asyncCoroutine and launchCoroutine pass
 * their arguments straight to async and launch on the given scope, and runWithContext calls
 * withContext.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T> asyncCoroutine(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> T): Deferred<T> =
    scope.async(context, start, block)

/**
 * The defaults match those of launch, and the call goes through startCoroutine, which takes the
 * same arguments without defaults.
 */
fun launchCoroutine(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit): Job = startCoroutine(scope, context, start, block)

fun startCoroutine(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(context, start, block)

/**
 * Takes block before context, the reverse of withContext's order, and returns whatever block
 * returns after it has run in context.
 */
suspend fun <T> runWithContext(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T = withContext(context, block)

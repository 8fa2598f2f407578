/*
 * The contract of a cancellable, joinable unit of work, covering state flags, parent and child
 * links, completion handlers, and cancellation with an optional cause. The nested a extends
 * t50.b<cf1>, with one shared instance in its companion.
 */
package unnamed

import java.util.concurrent.CancellationException

interface cf1 : t50.a {
    fun attachChild(child: gx): ex

    fun cancel()

    fun cancel(cause: CancellationException?)

    fun cancel(cause: Throwable?): Boolean

    fun getCancellationException(): CancellationException

    val children: ps2<cf1>

    val onJoin: sr2

    val parent: cf1?

    fun invokeOnCompletion(handler: (Throwable?) -> Unit): xf0

    fun invokeOnCompletion(onCancelling: kotlin.Boolean, invokeImmediately: kotlin.Boolean, handler: (Throwable?) -> Unit): xf0

    val isActive: kotlin.Boolean

    val isCancelled: kotlin.Boolean

    val isCompleted: kotlin.Boolean

    suspend fun join()

    operator fun plus(other: cf1): cf1

    fun start(): kotlin.Boolean

    class a : t50.b<cf1> {
        companion object {
            @JvmField
            val a = cf1.a()
        }
    }
}

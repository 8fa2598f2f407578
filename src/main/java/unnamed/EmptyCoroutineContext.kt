/*
 * A coroutine context with no elements: lookups find nothing, fold returns its initial value, and
 * plus returns the other context unchanged.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

object EmptyCoroutineContext : CoroutineContext, Serializable {
    /**
     * Deserializing returns this singleton instead of a new instance.
     */
    private fun readResolve(): Any = EmptyCoroutineContext

    override fun hashCode(): Int = 0
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun toString(): String = "EmptyCoroutineContext"

    private const val serialVersionUID: Long = 0
}

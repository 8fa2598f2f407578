/*
 * Context key that unwraps any key of its own kind, so baseKey always holds the innermost
 * non-wrapping key.
 */
package unnamed

abstract class AbstractCoroutineContextKey<B : Element2, out E : B> constructor(
    baseKey: ElementKey<B>,
    private val topKeyFilter: ValueFunction<Element2, E>,
) : ElementKey<E> {
    private val baseKey: ElementKey<*> =
        if (baseKey is AbstractCoroutineContextKey<*, *>) baseKey.baseKey else baseKey
}

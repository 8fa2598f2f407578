/*
 * Abstract mutable set base; subclasses supply size, and the Int constructor ignores its argument.
 */
package unnamed

import java.util.AbstractSet

abstract class CountedSet<E>() : AbstractSet<E>(), MutableSet<E> {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()

    abstract override val size: Int
}

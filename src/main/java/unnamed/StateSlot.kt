/*
 * Context element holding a settable state that is read back as type S.
 */
package unnamed

interface StateSlot<S> : ContextElement.Element2 {
    fun setValue(state: Any?)

    fun getValue(): S
}

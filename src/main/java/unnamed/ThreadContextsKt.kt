/*
 * Saves and restores the values of StateSlot elements in a coroutine context. threadElementsCount
 * folds the context to 0, a lone slot, or a count; updateThreadContext turns that into
 * NO_THREAD_ELEMENTS, the single slot's current value, or an Appender filled by updateState with
 * each slot and its old value. restoreThreadContext must get back exactly what updateThreadContext
 * returned for the same context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

// Counts the state elements of a context; a single element is returned as itself.
@JvmField
val countElements: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is StateSlot<*>) {
        // Example: slots A then B give 0, then A; A is not an Int so it counts as 1 and B yields
        // 2; a third slot gives 3.
        val intValue = if (countOrElement is Int) countOrElement else 1
        if (intValue == 0) {
            element
        } else {
            intValue + 1
        }
    } else {
        countOrElement
    }
}

@JvmField
val findOne: (StateSlot<*>?, CoroutineContext.Element) -> StateSlot<*>? = { found, element ->
    if (found != null) {
        // Keeps the first StateSlot met; later ones are ignored.
        found
    } else {
        element as? StateSlot<*>
    }
}

// Stores the previous value of every state element and records the element.
@JvmField
val updateState: (ThreadElementsCounter.Appender, CoroutineContext.Element) -> ThreadElementsCounter.Appender = { state, element ->
    if (element is StateSlot<*>) {
        @Suppress("UNCHECKED_CAST")
        val slot = element as StateSlot<Any?>
        val value = slot.get()
        val index = state.index
        // Old value and slot share one index so restore can pair them.
        state.values[index] = value
        state.threadLocalsAppender[state.index] = slot
        state.index += 1
    }
    state
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {

    if (oldState !== NO_THREAD_ELEMENTS) {
        // Any other old state is the lone slot's value, so that slot is found again and set back.
        if (oldState !is ThreadElementsCounter.Appender) {
            @Suppress("UNCHECKED_CAST")
            (context.fold<StateSlot<*>?>(null, findOne) as StateSlot<Any?>).set(oldState)
        } else {
            val state = oldState
            var i = state.threadLocalsAppender.size - 1
            // An empty Appender leaves nothing to restore.
            if (i < 0) return
            // Restore in reverse order of the update.
            while (true) {
                val next = i - 1
                state.threadLocalsAppender[i]!!.set(state.values[i])
                if (next >= 0) {
                    i = next
                } else {
                    return
                }
            }
        }
    }
}

fun threadElementsCount(context: CoroutineContext): Any {
    return context.fold<Any?>(0, countElements)!!
}


fun updateThreadContext(context: CoroutineContext, value: Any?): Any? {
    // A count or element computed earlier may be passed in; null means counting now.
    val countOrElement = value ?: threadElementsCount(context)
    return if (countOrElement === 0) {
        NO_THREAD_ELEMENTS
    } else {
        if (countOrElement is Int) {
            // The Appender is sized by the count, and the fold fills it in context order.
            context.fold(ThreadElementsCounter.Appender(countOrElement, context), updateState)
        } else {
            ((countOrElement as StateSlot<*>).get() as Any?)
        }
    }
}

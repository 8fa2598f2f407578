/*
 * Builds a combine step that emits transform applied to the first two values.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

fun zipCombine(
    transform: suspend (Any?, Any?) -> Any?
): suspend FlowCollector<Any?>.(Array<Any?>) -> Unit = { values ->
    emit(transform(values[0], values[1]))
}

/*
 * Immutable holder pairing a flow with its buffer capacity, overflow strategy and coroutine
 * context.
 */
package unnamed

class BufferedFlowConfig<T>(
    val capacity: Int,
    val onBufferOverflow: BufferOverflow,
    val context: ContextElement,
    val flow: Flow2<T>
)

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * One shared reference reused by callers; the continuation is the suspend function's trailing
 * argument.
 */
object FlowEmitterHolder {
    // FlowCollector.emit as a plain three-argument function (collector, value, continuation)
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val EMIT_FUNCTION: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> =
        FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}

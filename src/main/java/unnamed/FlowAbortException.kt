package unnamed

import java.util.concurrent.CancellationException

/**
 * Thrown to tell the producer of a flow that no more elements are needed.
 * It carries no stack trace.
 */
public class FlowAbortException(
    owner: FlowCollector<*>,
) : CancellationException("Flow was aborted, no more elements needed") {
    /** The collector this exception was created for. */
    @Transient @JvmField public val owner: Any = owner

    // No stack trace is recorded for this exception
    override fun fillInStackTrace(): Throwable {
        // The trace stays empty, so building this control-flow exception is cheap.
        stackTrace = emptyArray()
        return this
    }
}

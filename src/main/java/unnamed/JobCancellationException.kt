/*
 * Cancellation exception that carries the job, compares by message, job and cause, and is created
 * without a captured stack trace.
 */
package unnamed

import java.util.concurrent.CancellationException

class JobCancellationException(
    message: String?,
    cause: Throwable?,
    @Transient
    @JvmField
    val job: FailureResult
) : CancellationException(message) {

    init {
        if (cause != null) {
            initCause(cause)
        }
    }

    override fun equals(other: Any?): Boolean =
        other === this || other is JobCancellationException
            && other.message == this.message
            && other.job == this.job
            && other.cause == this.cause

    /**
     * Skipping stack capture keeps creation cheap and leaves the trace empty.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    /**
     * Combines the same three fields that equals compares, so equal instances hash equal.
     */
    override fun hashCode(): Int =
        (((message?.hashCode() ?: 0) * 31 + job.hashCode()) * 31) + (cause?.hashCode() ?: 0)

    override fun toString(): String = "${super.toString()}; job=$job"
}

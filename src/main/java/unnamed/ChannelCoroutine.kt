/*
 * Combines a coroutine job with a BufferedChannel, so one object is both the running job and the
 * channel it feeds. Sending, receiving, polling, iteration and close handlers all pass straight to
 * channel. Cancelling with a CancellationException builds a default cause if none is given, then
 * goes through cancelInternal, which ends the channel and then the job.
 */
package unnamed

import java.util.concurrent.CancellationException

open class ChannelCoroutine<E>(
    parentContext: ContextElement, val channel: BufferedChannel<E>
) : CoroutineJob<Unit>(parentContext, true), Channel<E> {

    override fun cancel(cause: Throwable?): Boolean {
        throw NullPointerException()
    }

    override fun cancel() {
        throw NullPointerException()
    }

    override fun offer(element: E): Boolean {
        return channel.offer(element)
    }

    override suspend fun receive(): E {
        return channel.receive()
    }

    override suspend fun receiveOrClosed(): Any? {
        return channel.receiveOrClosed()
    }

    override fun cancel(cause: CancellationException?) {
        // An already cancelled job returns here, so no new cause is built and cancelInternal is
        // not reached again.
        if (isCancelled) return
        cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
    }

    override fun close(cause: Throwable?): Boolean {
        // Passing false closes the channel rather than cancelling it, and the job is not touched.
        return channel.closeOrCancel(false, cause)
    }

    override fun getOnReceive(): TypedRegistry<ChannelResult<E>> {
        return channel.getOnReceive()
    }

    override fun poll(): E? {
        return channel.poll()
    }

    override val onSend: SendSelectClause<E, SendChannel<E>>
        get() = channel.onSend

    override fun invokeOnClose(handler: Mapper<Throwable?, Unit>) {
        return channel.invokeOnClose(handler)
    }

    override val isClosedForSend: Boolean
        get() = channel.isClosedForSend

    override fun iterator(): ChannelIterator<E> {
        return channel.ChannelIteratorImpl()
    }

    override fun cancelInternal(cause: CancellationException) {
        // The converted cause is used for both the channel (true selects cancel over close) and
        // the job, so both end with the same exception.
        val cancelCause = FailureResult.toCancellationException(this, cause)
        channel.closeOrCancel(true, cancelCause)
        cancelCoroutine(cancelCause)
    }

    override suspend fun send(element: E) {
        channel.send(element)
    }

    override fun trySend(element: E): ChannelResult<Unit> {
        return channel.trySend(element)
    }
}

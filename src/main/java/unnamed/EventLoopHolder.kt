/*
 * Lazily creates one ThreadBoundEventLoop per thread and keeps it in a ThreadLocal, so later calls
 * from that thread reuse it.
 */
package unnamed

object EventLoopHolder {
    val eventLoop = ThreadLocal<EventLoop>()

    fun currentEventLoop(): EventLoop {
        val threadLocal = eventLoop
        var result = threadLocal.get()
        if (result == null) {
            result = ThreadBoundEventLoop(Thread.currentThread())
            threadLocal.set(result)
        }
        return result!!
    }
}

/*
 * Acts as an event loop whose thread is the one passed in.
 */
package unnamed

class ThreadBoundEventLoop(
    val owner: Thread
) : EventLoop() {

    override val thread: Thread
        get() = owner
}

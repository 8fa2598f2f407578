/*
 * Contract for a service that can be shut down and asked whether it is running.
 */
package unnamed

interface ServiceLifecycle {
    fun shutdown()
    fun isRunning(): Boolean
}

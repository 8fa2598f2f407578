/*
 * Declares a functional interface for a suspending action that returns a Boolean.
 */
package unnamed

fun interface SuspendAction {
    suspend fun run(): Boolean
}

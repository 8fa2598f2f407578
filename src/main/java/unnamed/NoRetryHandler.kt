/*
 * A RootJob variant whose exception handler returns false for every throwable.
 */
package unnamed

class NoRetryHandler(parent: ParentJob) : RootJob(parent) {
    override fun handleException(e: Throwable): Boolean {
        return false
    }
}

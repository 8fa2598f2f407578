/*
 * Completion handler that, for any cause, removes the given task from the view's dispatcher.
 */
package unnamed

class RemoveCallbacksHandler(private val view: ResumeDispatchTask, private val removeTask: DispatchTask): (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        view.dispatcher.removeCallbacks(removeTask)
    }
}

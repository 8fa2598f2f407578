/*
 * Runnable that passes the stored task with Unit to the dispatcher's dispatch.
 */
package unnamed

class ResumeDispatchTask(
    private val dispatcher: DispatchedTask2<Unit>,
    private val task: DispatchTask
) : Runnable {
    override fun run() {
        dispatcher.dispatch(task, Unit)
    }
}

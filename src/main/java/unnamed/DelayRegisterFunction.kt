/*
 * Registers a delay clause with a select. A non-positive time selects at once; otherwise a timeout
 * is scheduled on the context's Delay.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectInstance

object DelayRegisterFunction : (DelayClause, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(clause: DelayClause, select: SelectInstance<*>, param: Any?) {
        val timeMillis = clause.timeMillis
        if (timeMillis <= 0L) {
            select.selectInRegistrationPhase(Unit)
            return
        }
        val handle = DelayHandler(select, clause)
        // Throws ClassCastException if the select is any other implementation.
        select as SelectInstanceImpl<*>
        val context = select.context
        // Disposing the timeout on completion drops the timer when another clause wins first.
        select.disposeOnCompletion((context.delay.invokeOnTimeout(timeMillis, handle, context)))
    }
}

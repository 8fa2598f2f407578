/*
 * Coroutine Job extended by one method that attaches a FailureResult child.
 */
package unnamed

import kotlinx.coroutines.Job

interface ChildJob2 : Job {
    fun attachChild2(child: FailureResult)
}

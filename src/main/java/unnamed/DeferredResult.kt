/*
 * Job that also yields a T result, through await, a select clause, or direct getters for the value
 * and the failure.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.selects.SelectClause1

interface DeferredResult<out T>: Job {

    val onAwait: SelectClause1<T>

    fun getCompleted(): T

    fun getCompletionExceptionOrNull(): Throwable?

    suspend fun await(): T

}

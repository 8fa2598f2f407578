/*
 * Casts a context element to ExecutorDispatcher, giving null when the cast fails.
 */
package unnamed

val executorDispatcherCast: (ContextElement.Element) -> ExecutorDispatcher? = { it as? ExecutorDispatcher }

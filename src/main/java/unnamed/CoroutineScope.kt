package unnamed

/**
 * A scope that exposes its coroutine context.
 */
public interface CoroutineScope {
  /**
   * Returns the coroutine context for this scope.
   */
  public val coroutineContext: ContextElement
}

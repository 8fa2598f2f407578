package unnamed;

/**
 * Gets the outcome of an asynchronous computation, as either a result or a failure.
 */
public interface ResultCallback<V> {

  /** Called with {@code value}, the result of successful asynchronous computation. */
  void onSuccess(V value);

  /** Called with {@code throwable}, the cause of failed asynchronous computation. */
  void onFailure(Throwable throwable);
}

/*
 * Unchecked exception that carries a message and the cause that triggered it.
 */
package unnamed;

public final class ChainedRuntimeException extends RuntimeException {
  public ChainedRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}

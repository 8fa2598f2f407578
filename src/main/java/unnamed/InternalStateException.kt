/*
 * Unchecked exception that carries no message or cause.
 */
package unnamed

internal class InternalStateException : RuntimeException()

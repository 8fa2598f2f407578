/*
 * Unchecked exception that passes its message and cause to RuntimeException.
 */
package unnamed

class WrappedRuntimeException(message: String?, cause: Throwable?) :
    RuntimeException(message, cause)

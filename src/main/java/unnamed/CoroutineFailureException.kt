package unnamed

/**
 * Unchecked exception that carries neither a message nor a cause.
 */
class CoroutineFailureException : RuntimeException()

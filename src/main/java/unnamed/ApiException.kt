package unnamed

/** An API answer with an error code (0, -1, -2, -3); the message is the server's msg. */
class ApiException(message: String) : RuntimeException(message)

/*
 * Wraps a Facebook request error in a reporting exception. toString renders the HTTP status, error
 * code, type and message taken from that error, not the message passed to the constructor.
 */
package unnamed

import com.facebook.FacebookRequestError

class FacebookServiceErrorException(
    val facebookError: FacebookRequestError,
    message: String,
) : ReportingException(message) {
    override fun toString(): String =
        "{FacebookServiceException: " +
                "httpResponseCode: " + facebookError.requestStatusCode + ", " +
                "facebookErrorCode: " + facebookError.errorCode + ", " +
                "facebookErrorType: " + facebookError.errorType + ", " +
                "message: " + facebookError.errorMessage + "}"

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}

/*
 * Bridges an OkHttp Call to a continuation: a response resumes it with success and a failure
 * resumes it with the IOException. Invoked as a handler, it cancels the call and swallows any
 * exception.
 */
package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class OkHttpContinuation(
    val call: Call,
    val continuation: hs<Response>
) : Callback, (Throwable?) -> Unit {

    override fun onFailure(call: Call, e: IOException) {
        if (!call.d()) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resumeWith(Result.success(response))
    }

    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (_: Throwable) {
        }
    }
}

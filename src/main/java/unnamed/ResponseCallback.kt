/*
 * Bridges a callback-style call to a continuation, resuming it once per callback with either the
 * body or an exception.
 */
package unnamed

import okhttp3.Request

class ResponseCallback(val continuation: Continuation<Any?>) : Callback2<Any?> {

    override fun onFailure(call: Call2<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    override fun onResponse(call: Call2<Any?>, response: Response2<Any?>) {
        // When d() on the raw response is false, the call resumes with an HttpException that wraps
        // the response.
        if (!response.rawResponse.d()) {
            val httpException = HttpException(response)
            continuation.resumeWith(Result.failure(httpException))
            return
        }
        val body = response.body
        // A missing body fails with a message naming the interface method, taken from the
        // Invocation tag stored on the request.
        if (body == null) {
            val request: Request = call.request()
            val tag = Invocation::class.java.cast(request.e[Invocation::class.java])!!
            val method = tag.method
            val declaringClass = method.declaringClass
            val errorMessage = "Response from " + declaringClass.name + "." + method.name +
                " was null but response body type was declared as non-null"
            val exception = KotlinNullPointerException(errorMessage)
            continuation.resumeWith(Result.failure(exception))
        } else {
            continuation.resumeWith(Result.success(body))
        }
    }
}

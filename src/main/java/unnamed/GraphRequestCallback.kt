/*
 * Implements be3.a for a request. On success it stores the result's "id" under the user-id extra
 * and forwards the request and extras to handler.l. On an error or a JSON failure it builds a
 * message and passes zm1.d(pending, 3, …) to handler.d().c.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

class GraphRequestCallback(
    private val extras: Bundle,
    private val handler: zy0,
    private val request: zm1.c
) : be3.a {

    override fun a(error: mm0?) {
        val loginClient = handler.d()
        val pendingRequest = handler.d().n
        val message = error?.message
        val parts = ArrayList<String>()
        parts.add("Caught exception")
        if (message != null) {
            parts.add(message)
        }
        // Gives "Caught exception: <message>", or just "Caught exception" when the message is
        // null.
        val text = TextUtils.join(": ", parts)
        loginClient.c(zm1.d(pendingRequest, 3, null, null, text, null))
    }

    override fun b(resultObject: JSONObject?) {
        try {
            // getString throws when "id" is absent; that is caught below and reported like an
            // error.
            extras.putString("com.facebook.platform.extra.USER_ID", resultObject?.getString("id"))
            handler.l(request, extras)
        } catch (ex: JSONException) {
            val loginClient = handler.d()
            val pendingRequest = handler.d().n
            val message = ex.message
            val parts = ArrayList<String>()
            parts.add("Caught exception")
            if (message != null) {
                parts.add(message)
            }
            val text = TextUtils.join(": ", parts)
            loginClient.c(zm1.d(pendingRequest, 3, null, null, text, null))
        }
    }
}

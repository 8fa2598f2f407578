/*
 * Error record serialized to JSON by toString. The message constructor stamps the current time in
 * seconds and names a file from it, so timestamp 1234 gives error_log_1234.json.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class ErrorLog{
    var timestamp: Long? = null
    var message: String? = null
    var fileName: String? = null

     constructor()

     constructor(msg: String) {
        timestamp = System.currentTimeMillis() / 1000
        message = msg
        fileName = StringBuffer().append("error_log_")
            .append(timestamp).append(".json").toString()
    }

    override fun toString(): String {
        try {
            val jsonObject = JSONObject()
            if (timestamp != null) {
                jsonObject.put("timestamp", timestamp)
            }
            // A null message leaves the key out, because JSONObject.put with a null value removes
            // the entry.
            jsonObject.put("error_message", message)
            return jsonObject.toString()
        } catch (e: JSONException) {
            return super.toString()
        }
    }
}

/*
 * Holds one shared concurrent map from string keys to JSONObject values.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object JsonCache {
    val cache = ConcurrentHashMap<String, JSONObject>()
}

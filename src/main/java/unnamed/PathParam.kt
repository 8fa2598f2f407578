/*
 * Reads one JSON object into a required name, an optional value, a path type that defaults to
 * "absolute", and a list of PathSegment built in order from the "path" array.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject
import java.util.Objects

class PathParam(obj: JSONObject) {
    @JvmField
    val name: String = obj.getString("name")

    @JvmField
    val value: String = obj.optString("value")
    val pathType: String = obj.optString("path_type", "absolute")
    val paths: ArrayList<PathSegment>

    init {
        val paths = ArrayList<PathSegment>()
        // A missing "path" array leaves paths empty instead of failing.
        val pathArray: JSONArray? = obj.optJSONArray("path")
        if (pathArray != null) {
            for (i in 0 until pathArray.length()) {
                paths.add(PathSegment(Objects.requireNonNull(pathArray.getJSONObject(i))))
            }
        }
        this.paths = paths
    }
}

/*
 * Converts the key-value pairs of a wrapped Bundle into a JSONObject, choosing a writer for each
 * value from the CONVERTERS table by the value's exact runtime class. Only String and String-array
 * values get written. A JSONArray value throws, and any other class goes to
 * TextUtils2.throwIllegalArgument.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

object BundleJsonConverter {
    val CONVERTERS: HashMap<Class<*>, JsonValueWriter> = hashMapOf(
        String::class.java to JsonValueWriter { json: JSONObject, key: String, value: Any ->
            json.put(
                key,
                value
            )
        },
        Array<String>::class.java to JsonValueWriter { json: JSONObject, key: String, value: Any ->
            val jsonArray = JSONArray()
            // Copies the elements in order into a new JSONArray.
            for (v in (value as Array<String?>)) {
                jsonArray.put(v)
            }
            json.put(key, jsonArray)
        },
        JSONArray::class.java to JsonValueWriter { json: JSONObject, key: String, value: Any ->
            throw IllegalArgumentException(
                "JSONArray's are not supported in bundles."
            )
        }
    )

    fun toJson(wrapper: BundleWrapper?): JSONObject? {
        if (wrapper == null) {
            return null
        }
        val bundle = wrapper.bundle
        val objectOfBundle = JSONObject()
        // A null bundle gives an empty object, and keys whose value is null are skipped.
        for (key in bundle?.keySet() ?: emptySet()) {
            val value = bundle?.get(key) ?: continue
            // The lookup is by exact class, so a subclass of a listed type finds no writer.
            val converter = CONVERTERS[value.javaClass]
            if (converter != null) {
                converter.write(objectOfBundle, key, value)
                continue
            }
            TextUtils2.throwIllegalArgument(value.javaClass, "Unsupported type: ")
            // Reached only if the call above returns, and then the partly filled object is
            // discarded.
            return null
        }
        return objectOfBundle
    }

    fun interface JsonValueWriter {
        fun write(json: JSONObject, key: String, value: Any)
    }
}

/*
 * Builds an Android Bundle from a JSONObject. toBundle walks the object's keys, skips JSON nulls,
 * and recurses into nested objects as child bundles. Every other value goes to a setter looked up
 * in CONVERTERS by its exact class. Booleans, ints, longs, doubles and strings map to the matching
 * put calls, a JSONArray becomes a string ArrayList, and a String array is rejected.
 */
package unnamed

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

object JsonBundleConverter {
    /**
     * Keys use javaObjectType (java.lang.Integer and so on) because values read from a JSONObject
     * are boxed objects, so a primitive class key would never match.
     */
    private val CONVERTERS = HashMap<Class<*>, BundleValueSetter>()

    init {
        CONVERTERS[Boolean::class.javaObjectType] =
            BundleValueSetter { bundle: Bundle, key: String, value: Any ->
                bundle.putBoolean(key, value as Boolean)
            }
        CONVERTERS[Int::class.javaObjectType] =
            BundleValueSetter { bundle: Bundle, key: String, value: Any ->
                bundle.putInt(key, value as Int)
            }
        CONVERTERS[Long::class.javaObjectType] =
            BundleValueSetter { bundle: Bundle, key: String, value: Any ->
                bundle.putLong(key, value as Long)
            }
        CONVERTERS[Double::class.javaObjectType] =
            BundleValueSetter { bundle: Bundle, key: String, value: Any ->
                bundle.putDouble(key, value as Double)
            }
        CONVERTERS[String::class.java] =
            BundleValueSetter { bundle: Bundle, key: String, value: Any ->
                bundle.putString(
                    key,
                    value as String?
                )
            }
        // A String array never comes out of a JSONObject read, so meeting one here is treated as
        // an error.
        CONVERTERS[Array<String>::class.java] =
            BundleValueSetter { bundle: Bundle, key: String, value: Any ->
                throw IllegalArgumentException(
                    "Unexpected type from JSON"
                )
            }
        CONVERTERS[JSONArray::class.java] =
            BundleValueSetter { bundle: Bundle, key: String, value: Any ->
                val jsonArray = value as JSONArray
                val values = ArrayList<String>()
                // An empty JSONArray still stores an empty list under the key rather than leaving
                // the key out.
                if (jsonArray.length() == 0) {
                    bundle.putStringArrayList(key, values)
                    return@BundleValueSetter
                }
                var i = 0
                val length = jsonArray.length()
                while (i < length) {
                    val innerValue = jsonArray[i]
                    // Every element must be a String. A number such as 5 inside the array goes to
                    // the error path, and nothing is stored for that key.
                    if (innerValue !is String) {
                        TextUtils2.throwIllegalArgument(
                            innerValue.javaClass, "Unexpected type in an array: "
                        )
                        return@BundleValueSetter
                    }
                    values.add(innerValue)
                    i++
                }
                bundle.putStringArrayList(key, values)
            }
    }

    fun toBundle(json: JSONObject): Bundle? {
        val bundle = Bundle()
        val iterator = json.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = json[key]
            // JSONObject.NULL marks an explicit null, and such keys are left out of the bundle.
            if (value === JSONObject.NULL) {
                continue
            }
            if (value is JSONObject) {
                bundle.putBundle(key, toBundle(value))
                continue
            }
            // With an exact-class lookup, a value whose class has no entry gets no setter and
            // falls through to the error path.
            val converter = CONVERTERS[value.javaClass]
            if (converter == null) {
                TextUtils2.throwIllegalArgument(value.javaClass, "Unsupported type: ")
                return null
            }
            converter.setValue(bundle, key, value)
        }
        return bundle
    }

    fun interface BundleValueSetter {
        fun setValue(bundle: Bundle, key: String, value: Any)
    }
}

package unnamed

import com.squareup.moshi.JsonAdapter as TypeAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class MapJsonAdapter(@JvmField val mapAdapter: TypeAdapter<Map<*, *>?>) : TypeAdapter<Map<*, *>?>() {

    override fun fromJson(reader: JsonReader): Map<*, *>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            // A JSON null yields an empty map, never null.
            return emptyMap<Any, Any>()
        }
        // A map that fails to parse is read as an empty map
        val result = try {
            mapAdapter.fromJson(reader.peekJson())
        } catch (t: Throwable) {
            emptyMap<Any, Any>()
        }
        reader.skipValue()
        // Any Throwable from mapAdapter, not only malformed JSON, gives an empty map.
        return result
    }

    override fun toJson(writer: JsonWriter, value: Map<*, *>?) {
        if (value != null) {
            mapAdapter.toJson(writer, value)
        } else {
            // A null value is logged and written as a JSON null.
            android.util.Log.e("MapJsonAdapter", "Wrap JsonAdapter with .nullSafe().")
            writer.nullValue()
        }
    }

    companion object {
        /**
         * A factory that creates new [MapJsonAdapter] instances when the target type
         * is [Map] and has no annotations. A JSON null is read as an empty map.
         */
        @JvmField
        val FACTORY: TypeAdapter.Factory = object : TypeAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): TypeAdapter<*>? {
                // Annotated types and non-Map types go to later factories.
                if (annotations.isNotEmpty() || Types.getRawType(type) != Map::class.java) {
                    return null
                }
                // nextAdapter skips this factory, so the wrapped adapter is never another
                // MapJsonAdapter.
                val vf = moshi.nextAdapter<Map<*, *>?>(this, type, annotations)
                val result = MapJsonAdapter(vf)
                return result
            }
        }
    }
}

package unnamed

import java.lang.reflect.Type

class MapJsonAdapter(@JvmField val mapAdapter: TypeAdapter<Map<*, *>?>) : TypeAdapter<Map<*, *>?>() {

    override fun fromJson(reader: JsonReader): Map<*, *>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            // A JSON null yields an empty map, never null.
            return EmptyMaps.EMPTY
        }
        // A map that fails to parse is read as an empty map
        val result = try {
            mapAdapter.fromJson(reader)
        } catch (t: Throwable) {
            Result2.Failure(t)
        }
        // Any Throwable from mapAdapter, not only malformed JSON, gives an empty map.
        return (if (result !is Result2.Failure) result else EmptyMaps.EMPTY) as Map<*, *>?
    }

    override fun toJson(writer: JsonWriter, value: Map<*, *>?) {
        if (value != null) {
            mapAdapter.toJson(writer, value)
        } else {
            // A null value is only logged. Nothing is written to writer.
            Logger2.error("Wrap JsonAdapter with .nullSafe().")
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
                if (annotations.isNotEmpty() || TypeUtils.getRawType2(type) != Map::class.java) {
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

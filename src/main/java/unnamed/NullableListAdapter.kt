/*
 * Moshi adapter factory for unannotated List types. It wraps the next adapter in line so that a
 * JSON null or a list that fails to parse reads as an empty list.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi as MoshiAdapterFactory
import com.squareup.moshi.Types
import java.lang.reflect.Type

class NullableListAdapter(private val elementAdapter: JsonAdapter<List<*>>) : JsonAdapter<List<*>>() {
    /**
     * Writing null throws, so callers that need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: List<*>?) {
        if (value != null) elementAdapter.toJson(writer, value)
        else throw IllegalStateException("Wrap JsonAdapter with .nullSafe().")
    }

    override fun fromJson(reader: JsonReader): List<*>? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            emptyList<Any>()
        } else {
            // Any failure from the delegate is caught, including errors, and also yields an empty
            // list. The list is read from a peek, and the value is then skipped either way.
            val result = try {
                elementAdapter.fromJson(reader.peekJson())
            } catch (e: Throwable) {
                emptyList<Any>()
            }
            // peekJson reads from a copy. This skip is what moves the real reader past the list,
            // including after a failed parse.
            reader.skipValue()
            result
        }
    }

    companion object {
        @JvmField
        val FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation?>, moshi: MoshiAdapterFactory): JsonAdapter<*>? {
                // Annotated lists are left to other factories, so their qualifier annotations
                // still apply.
                if (annotations.isNotEmpty()) return null
                if (Types.getRawType(type) != List::class.java) return null

                // nextAdapter skips this factory, which keeps it from wrapping itself.
                val elementAdapter = moshi.nextAdapter<List<*>>(this, type, annotations)
                return NullableListAdapter(elementAdapter)
            }
        }
    }
}

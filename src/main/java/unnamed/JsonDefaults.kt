package unnamed

import com.squareup.moshi.JsonReader

/** Outlined codegen helper: opens the object and yields the boxed default of the first Int field. */
object JsonDefaults {
    fun beginObject(reader: JsonReader, default: Int): Int? = default.also { reader.beginObject() }
    fun defaultValue(reader: JsonReader, default: Int): Int? = beginObject(reader, default)
}

package unnamed

import com.squareup.moshi.JsonReader

/** Outlined codegen helper: opens the object and yields the boxed default of the first Int field. */
object ReaderDefaults {
    fun intDefault(reader: JsonReader, default: Int): Int? = default.also { reader.beginObject() }
}

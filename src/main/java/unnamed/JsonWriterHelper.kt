package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** Outlined codegen helper: writes one value, then the next field's name. */
object JsonWriterHelper {
    fun <T> writeValueAndNextName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, name: String) {
        adapter.toJson(writer, value)
        writer.name(name)
    }
}

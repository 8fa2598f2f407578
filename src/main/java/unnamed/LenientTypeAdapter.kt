package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The primitive adapters MoshiHelper registers, lenient like DoubleTypeAdapter: a JSON null or a value that does not
 * parse gives the type's default instead of failing the whole parse, and numbers may come as strings.
 */
abstract class LenientTypeAdapter<T : Any>(private val default: T) : JsonAdapter<T>() {
    abstract fun parse(text: String): T?

    override fun fromJson(reader: JsonReader): T = when (reader.peek()) {
        JsonReader.Token.STRING, JsonReader.Token.NUMBER -> parse(reader.nextString()) ?: default
        JsonReader.Token.BOOLEAN -> parse(reader.nextBoolean().toString()) ?: default
        else -> default.also { reader.skipValue() }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        writer.jsonValue(value)
    }
}

class StringTypeAdapter : LenientTypeAdapter<String>("") {
    override fun parse(text: String) = text
}

class IntTypeAdapter : LenientTypeAdapter<Int>(0) {
    override fun parse(text: String) = text.toIntOrNull() ?: text.toDoubleOrNull()?.toInt()
}

class LongTypeAdapter : LenientTypeAdapter<Long>(0L) {
    override fun parse(text: String) = text.toLongOrNull() ?: text.toDoubleOrNull()?.toLong()
}

class FloatTypeAdapter : LenientTypeAdapter<Float>(0f) {
    override fun parse(text: String) = text.toFloatOrNull()
}

class BooleanTypeAdapter : LenientTypeAdapter<Boolean>(false) {
    override fun parse(text: String) = text.toBooleanStrictOrNull() ?: text.toDoubleOrNull()?.let { it != 0.0 }
}

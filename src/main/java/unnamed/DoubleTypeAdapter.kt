/*
 * Moshi adapter that reads a double from a JSON number or numeric string, maps null to 0.0, and
 * writes values back unchanged.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class DoubleTypeAdapter : JsonAdapter<Double?>() {
    override fun fromJson(reader: JsonReader): Double {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                // The null token must be consumed so the reader moves past it.
                reader.nextNull<Unit>()
                0.0
            } else if (reader.peek() == JsonReader.Token.STRING) {
                val string = reader.nextString()
                string.toDouble()
            } else {
                reader.nextDouble()
            }
        } catch (ignored: Throwable) {
            0.0
        }
    }

    override fun toJson(writer: JsonWriter, value: Double?) {
        writer.value(value)
    }
}

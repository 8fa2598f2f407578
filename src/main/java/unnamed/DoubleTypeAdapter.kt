package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DoubleTypeAdapter : TypeAdapter<Double?>() {
    /**
     * Null, an unparsable string and any read error all give 0.0, so one bad field never fails the
     * whole parse. "3.5" as a string gives 3.5.
     */
    override fun read(reader: JsonReader): Double {
        return try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                0.0
            } else if (reader.peek() == JsonToken.STRING) {
                val string = reader.nextString()
                string.toDouble()
            } else {
                reader.nextDouble()
            }
        } catch (ignored: Throwable) {
            0.0
        }
    }

    override fun write(writer: JsonWriter, value: Double?) {
        writer.value(value)
    }
}

/*
 * Serializes a Retrofit request body with a Moshi adapter into an OkHttp RequestBody with the JSON
 * UTF-8 media type.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

/** Writes a @Body value as JSON (converter-moshi's request side). */
class JsonRequestBodyConverter<T>(private val adapter: JsonAdapter<T>) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        adapter.toJson(JsonWriter.of(buffer), value)
        // readByteString takes all the written bytes.
        return buffer.readByteString().toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}

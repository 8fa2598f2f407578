package unnamed

import com.squareup.moshi.JsonAdapter

/** The Moshi adapter an answer is parsed with (MoshiConverterFactory hands it over null-safe). */
typealias ResponseParser<T> = JsonAdapter<T>

fun <T> ResponseParser<T>.parse(json: String): T? = fromJson(json)

package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** A Moshi built from the given builder, handing out adapters by type. */
class JsonMapper(builder: Moshi.Builder) {
    private val moshi = builder.build()

    fun <T> adapter(type: Type): JsonAdapter<T> = moshi.adapter(type)

    fun <T> codecFor(type: Type): JsonAdapter<T> = moshi.adapter(type)

    fun <T> codecForAnnotated(type: Type, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<T> =
        moshi.adapter(type, annotations, fieldName)
}

/** The adapter made null-safe: a JSON null reads as null and a null value writes as null. */
fun <T> DelegatingJsonCodec(adapter: JsonAdapter<T>): JsonAdapter<T> = adapter.nullSafe()

package unnamed

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The OkHttp setup the API clients start from. */
object NetworkConfig {
    fun builder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)

    val client: OkHttpClient by lazy { builder().build() }
}

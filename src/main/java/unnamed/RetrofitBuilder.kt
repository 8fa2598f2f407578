package unnamed

import com.tellevia.talky.moshi.MoshiHelper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.IOException

/**
 * Retrofit for the API clients, with the app's Moshi converter. Requests are built against a placeholder base and moved
 * onto RestProvider.baseUrl as they are sent, so a new base URL applies to the clients already made.
 */
object RetrofitBuilder {
    private const val PLACEHOLDER = "http://api.invalid/"

    private val rebase = Interceptor { chain ->
        val request = chain.request()
        val url = request.url.toString()
        if (!url.startsWith(PLACEHOLDER)) return@Interceptor chain.proceed(request)
        val target = (RestProvider.baseUrl + url.removePrefix(PLACEHOLDER)).toHttpUrlOrNull()
            ?: throw IOException("bad base URL: " + RestProvider.baseUrl)
        chain.proceed(request.newBuilder().url(target).build())
    }

    fun build(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(PLACEHOLDER)
        .client(client.newBuilder().addInterceptor(rebase).build())
        .addConverterFactory(MoshiConverterFactory(MoshiHelper.builder().build()))
        .build()
}

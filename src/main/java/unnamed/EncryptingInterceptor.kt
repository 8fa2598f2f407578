/*
 * Rewrites each outgoing request as a POST whose JSON body carries one encrypted, Base64-encoded
 * payload. The parameters are gathered as JSON from the query string for GET, from the fields of a
 * form body, or from the raw body text otherwise. That JSON goes into a RequestWrapper, and the
 * wrapper is serialized and passed to CryptoUtil.encrypt. The result is Base64-encoded, wrapped in
 * an EncryptRequest and serialized again. Multipart bodies are forwarded unchanged but still sent
 * as POST.
 */
package unnamed

import android.util.Base64
import com.tellevia.talky.http.model.EncryptRequest
import com.tellevia.talky.http.model.RequestWrapper
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tellevia.talky.moshi.MoshiHelper
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.nio.charset.StandardCharsets

/**
 * 将请求参数包装后加密，以 JSON 请求体通过 POST 发送
 */
class EncryptingInterceptor: Interceptor {
    /**
     * The branches are tried in order and each yields the replacement body. The request is then
     * always resent as POST with its original headers.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        val newRequestBuilder = request.newBuilder()
        // One wrapper is filled by whichever branch runs; in the raw-body branch it keeps its
        // starting json value when there is no readable text.
        val wrapper = RequestWrapper()
        val modifiedRequestBody = when {
            request.method == "GET" -> {
                val url = request.url.toString()
                // Example: a URL ending in ?x=1&y=2 yields the pieces x=1 and y=2, while a URL
                // without ? yields no pieces.
                val query = if (url.contains("?")) url.substringAfter("?", url).split("&") else emptyList()
                // The query is removed from the URL because its parameters travel inside the
                // encrypted body instead.
                newRequestBuilder.url(url.substringBefore("?"))
                val params = HashMap<String, String>()
                query.forEach {
                    // A piece without = maps its whole text to itself, so flag becomes flag to
                    // flag. A repeated key keeps only its last value, and values are kept as they
                    // appear in the URL, without percent-decoding.
                    params[it.substringBefore("=")] = it.substringAfter("=", it)
                }
                // A serialization failure is printed and leaves json as an empty string; the outer
                // block sets {} only if the assignment itself throws.
                runCatching {
                    wrapper.json = runCatching {
                        MoshiHelper.builder().build().adapter<HashMap<String, String>>(Types.newParameterizedType(HashMap::class.java, String::class.java, String::class.java)).toJson(params)
                    }.onFailure {
                        it.printStackTrace()
                    }.getOrDefault("")
                }.onFailure {
                    wrapper.json = "{}"
                }
                val wrapperJson = runCatching {
                    MoshiHelper.builder().build().adapter<RequestWrapper>(RequestWrapper::class.java, Util.NO_ANNOTATIONS, null).toJson(wrapper)
                }.onFailure {
                    it.printStackTrace()
                }.getOrDefault("")
                // The same chain runs in every branch. The serialized wrapper, or an empty string
                // if serialization failed, is encrypted and taken as UTF-8 bytes. It is then
                // Base64-encoded with NO_WRAP so the JSON string contains no line breaks.
                val encrypted = CryptoUtil.encrypt(wrapperJson)
                val encryptedArray = encrypted.toByteArray(charset = StandardCharsets.UTF_8)

                val base64Encoded = Base64.encodeToString(encryptedArray, Base64.NO_WRAP)

                // If this last serialization fails, the body sent is an empty string typed as
                // application/json.
                EncryptRequest(base64Encoded).let { encryptRequest ->
                    runCatching {
                        MoshiHelper.builder().build().adapter<EncryptRequest>(EncryptRequest::class.java, Util.NO_ANNOTATIONS, null).toJson(encryptRequest)
                    }
                }.onFailure {
                    it.printStackTrace()
                }.getOrDefault("").toRequestBody("application/json".toMediaType())
            }
            requestBody != null && requestBody is FormBody -> {
                // The header now names JSON with UTF-8 instead of the form encoding, since the new
                // body is JSON.
                newRequestBuilder.header("Content-Type", "application/json;charset=UTF-8")
                val params = HashMap<String, String>()
                // Each form field becomes one map entry; for repeated names the last value wins.
                for (i in 0 until requestBody.size) {
                    params[requestBody.name(i)] = requestBody.value(i)
                }
                wrapper.json = runCatching {
                    MoshiHelper.builder().build().adapter<HashMap<String, String>>(Types.newParameterizedType(HashMap::class.java, String::class.java, String::class.java)).toJson(params)
                }.onFailure {
                    it.printStackTrace()
                }.getOrDefault("")
                val wrapperJson = runCatching {
                    MoshiHelper.builder().build().adapter<RequestWrapper>(RequestWrapper::class.java, Util.NO_ANNOTATIONS, null).toJson(wrapper)
                }.onFailure {
                    it.printStackTrace()
                }.getOrDefault("")
                val encrypted = CryptoUtil.encrypt(wrapperJson)
                val encryptedArray = encrypted.toByteArray(charset = StandardCharsets.UTF_8)
                val base64Encoded = Base64.encodeToString(encryptedArray, Base64.NO_WRAP)
                EncryptRequest(base64Encoded).let { encryptRequest ->
                    runCatching {
                        MoshiHelper.builder().build().adapter<EncryptRequest>(EncryptRequest::class.java, Util.NO_ANNOTATIONS, null).toJson(encryptRequest)
                    }
                }.onFailure {
                    it.printStackTrace()
                }.getOrDefault("").toRequestBody("application/json".toMediaType())
            }
            // Catches every other request that is not multipart, including one with no body;
            // multipart bodies fall to else and pass through unchanged.
            requestBody !is MultipartBody -> {
                val jsonString = if (requestBody != null) {
                    val contentEncoding = request.header("Content-Encoding")
                    // The body is read as text only when Content-Encoding is absent, identity or
                    // gzip; any other encoding leaves the wrapper json untouched.
                    val isPlainText = contentEncoding == null || contentEncoding.equals("identity", ignoreCase = true) || contentEncoding.equals("gzip", ignoreCase = true)
                    if (isPlainText) {
                        val cacheBuffer = Buffer()
                        // Writing into a Buffer copies the body out so it can be read as a string,
                        // using the content type's charset or UTF-8 when none is given.
                        requestBody.writeTo(cacheBuffer)
                        cacheBuffer.readString(cacheBuffer.size, requestBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8)
                    } else null
                } else null
                // An empty or unread body keeps the wrapper's existing json instead of storing an
                // empty string.
                if (!jsonString.isNullOrEmpty()){
                    wrapper.json = jsonString
                }
                val wrapperJson = runCatching {
                    MoshiHelper.builder().build().adapter<RequestWrapper>(RequestWrapper::class.java, Util.NO_ANNOTATIONS, null).toJson(wrapper)
                }.onFailure {
                    it.printStackTrace()
                }.getOrDefault("")
                val encrypted = CryptoUtil.encrypt(wrapperJson)
                val encryptedArray = encrypted.toByteArray(charset = StandardCharsets.UTF_8)
                val base64Encoded = Base64.encodeToString(encryptedArray, Base64.NO_WRAP)
                EncryptRequest(base64Encoded).let { encryptRequest ->
                    runCatching {
                        MoshiHelper.builder().build().adapter<EncryptRequest>(EncryptRequest::class.java, Util.NO_ANNOTATIONS, null).toJson(encryptRequest)
                    }
                }.onFailure {
                    it.printStackTrace()
                }.getOrDefault("").toRequestBody("application/json".toMediaType())
            }
            else -> requestBody
        }
        // Every branch is sent as POST, including the unchanged multipart one, and a GET keeps its
        // query-free URL.
        newRequestBuilder.method("POST", modifiedRequestBody)
        return chain.proceed(newRequestBuilder.build())
    }
}

/*
 * Sends image tasks to the server in two ways. One call uploads a file as multipart, with the data
 * flattened into the URL query. The other posts the data as a JSON body. Both read the integer
 * code from the response JSON and map it to 1, -1 or -100, and they refresh the user only on 1.
 */
package unnamed

import com.tellevia.talky.moshi.MoshiHelper
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ImageTaskUploader : BaseViewModel() {
    /**
     * Spaces come out as %20 instead of +, so "a b" becomes "a%20b". A literal + is already
     * encoded as %2B. A null value becomes the text null.
     */
    private fun encodeValue(v: Any?): String = URLEncoder.encode(v.toString(), "UTF-8").replace("+", "%20")
    suspend fun uploadImageTask(data: LinkedHashMap<String, Any?>, file: String): Int {
        // Entries keep insertion order and keys are not encoded. For {tags=[x, y], meta={w=1},
        // n=5} the query is tags[]=x&tags[]=y&meta[w]=1&n=5.
        val queryParams = data.entries.flatMap { (key, value) ->
            when (value) {
                is Map<*, *> -> value.entries.map { (k, v) -> "$key[$k]=${encodeValue(v)}" }
                is List<*> -> value.map { item -> "$key[]=${encodeValue(item)}" }
                else -> listOf("$key=${encodeValue(value)}")  // key=value形式
            }
        }
        val url = "${RestProvider.baseUrl}task/post_image_task?${queryParams.joinToString("&")}"

        val fileName = File(file).name
        val requestBody = MultipartBody.Part.createFormData(
            "file",
            fileName,
            File(file).asRequestBody("image/*".toMediaTypeOrNull())
        )
        val response = api.uploadTask(requestBody, url)
        // A missing body gives -100. A missing code field reads as 0, which also ends as -100.
        return (response.body()?.string()?.let { JSONObject(it).optInt("code") } ?: -100).let {
            // Only HTTP success with code 1 counts as success and refreshes the user. -1 passes
            // through, and everything else is -100.
            if (response.isSuccessful && it == 1) {
                AppUserManager.refreshUser()
                1
            } else if (it == -1) {
                -1
            } else {
                -100
            }
        }
    }

    suspend fun postJsonRequest(data: LinkedHashMap<String, Any?>): Int {
        val json = runCatching {
            val adapter = MoshiHelper.builder().build().adapter<Map<*, *>>(Map::class.java, emptySet(), null)
            adapter.toJson(data)
        }
        json.exceptionOrNull()?.printStackTrace()
        // If serialization throws, its stack trace is printed and an empty body is sent.
        val body = (json.getOrNull() ?: "").toRequestBody("application/json; charset=utf-8".toMediaType())
        // The map is serialized a second time; that result is not used.
        val repeated = runCatching {
            val adapter = MoshiHelper.builder().build().adapter<Map<*, *>>(Map::class.java, emptySet(), null)
            adapter.toJson(data)
        }
        repeated.exceptionOrNull()?.printStackTrace()
        val repeatedJson = repeated.getOrNull() ?: ""
        val response = api.postJson(body)
        return (response.body()?.string()?.let { JSONObject(it).optInt("code") } ?: -100).let {
            if (response.isSuccessful && it == 1) {
                AppUserManager.refreshUser()
                1
            } else if (it == -1) {
                -1
            } else {
                -100
            }
        }
    }
}

package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File

/** Downloads a URL to a file; false when the server answers with an error or sends no body. */
object FileDownloader {
    suspend fun download(url: String, path: String): Boolean = withContext(Dispatchers.IO) {
        NetworkConfig.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body ?: return@use false
            if (!response.isSuccessful) return@use false
            File(path).outputStream().use { body.byteStream().copyTo(it) }
            true
        }
    }
}

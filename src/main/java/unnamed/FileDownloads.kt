package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File

/** Downloads this URL into the file at [path]; false when the server answers with an error. */
suspend fun String.downloadFile(path: String): Boolean = withContext(Dispatchers.IO) {
    NetworkConfig.client.newCall(Request.Builder().url(this@downloadFile).build()).execute().use { response ->
        val body = response.body
        if (!response.isSuccessful || body == null) return@use false
        File(path).apply { parentFile?.mkdirs() }.outputStream().use { body.byteStream().copyTo(it) }
        true
    }
}

/*
 * Copies the content behind a URI into a new timestamped .png file in the app cache directory.
 * Returns null when the stream cannot be opened or any copy step throws.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

fun uriToFile(context: Context, uri: Uri): File? {
    return try {
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        if (inputStream == null) return null

        // 创建临时文件
        val tempFile = File(context.cacheDir, "temp_avatar_${System.currentTimeMillis()}.png")

        // use closes both streams even when copying fails.
        inputStream.use { input ->
            FileOutputStream(tempFile).use { outputStream ->
                input.copyTo(outputStream)
            }
        }

        tempFile
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

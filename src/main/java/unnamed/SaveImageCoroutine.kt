/*
 * Turns the bitmap loaded from a URL into a timestamped PNG in the cache directory, then copies
 * that PNG to the public gallery on the IO dispatcher.
 */
package unnamed

import android.graphics.Bitmap
import com.tellevia.talky.ui.activity.DownloadAiActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/** 保存单张图片到本地（协程版本） */
internal suspend fun DownloadAiActivity.saveImageCoroutine(url: String): Boolean {
    // A failed load ends the save with false.
    val bitmap = loadBitmap(url) ?: return false

    val outFile = File(cacheDir, "${System.currentTimeMillis()}.png")
    runCatching {
        FileOutputStream(outFile).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        }
        outFile
    }.getOrNull() ?: return false

    // Returns the gallery copy's own result.
    return withContext(Dispatchers.IO) {
        outFile.copyToPublicCoroutine()
    }
}

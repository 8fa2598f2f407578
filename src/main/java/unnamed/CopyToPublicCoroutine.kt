/*
 * Copies this file into the shared Pictures collection so it shows up in the system gallery, and
 * returns whether the copy went through. Below API 29 it writes a timestamped file straight into
 * the public Pictures directory and broadcasts a media scan for it. From API 29 on it inserts a
 * pending MediaStore row, streams the bytes into it and then clears the pending flag. It reads the
 * application instance's context for permissions, the content resolver and broadcasts, so that
 * instance must exist before the first call.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.tellevia.talky.app.TalkyApplication
import java.io.File

// ==================== 保存图片到系统相册 ====================
internal fun File.copyToPublicCoroutine(): Boolean {
    // API 29 is where this switches from writing file paths directly to going through MediaStore.
    if (Build.VERSION.SDK_INT < 29) {

        // The direct-file path runs only when WRITE_EXTERNAL_STORAGE is granted; otherwise nothing
        // is copied.
        if (ContextCompat.checkSelfPermission(
                TalkyApplication.instance, "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            val picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // The millisecond timestamp keeps names apart, and the source file's extension is
            // kept.
            val imageFile = File(picDir,"funny/funny_${System.currentTimeMillis()}.${FileHelper.getExtension(this)}")
            FileHelper.copy(this, imageFile)

            if (imageFile.exists()) {
                // The scan broadcast asks the media scanner to index the new file so the gallery
                // lists it.
                val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                intent.data = Uri.parse("file://" + imageFile.absolutePath)
                TalkyApplication.instance.sendBroadcast(intent)
            }
        }

    } else {
        val values = ContentValues()
        values.put("_display_name", this.name)
        // The MIME type comes from the extension, so a file named a.jpg gives image/jpeg; an
        // unknown extension falls back to image/png.
        values.put("mime_type", android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "image/png")
        val external: Uri =
            if (Environment.getExternalStorageState() == "mounted") MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.INTERNAL_CONTENT_URI
        values.put("relative_path", Environment.DIRECTORY_PICTURES + "/Funny")
        values.put("is_pending", 1)

        var pendingUri: Uri? = null
        try {
            val resolver: ContentResolver = TalkyApplication.instance.contentResolver
            // A null insert or stream ends the copy with false. On an exception the trace is
            // printed, the inserted entry is removed and false is returned.
            val insertUri = resolver.insert(external, values) ?: return false
            // Kept outside the try block's locals so the catch block can delete a half-written
            // row.
            pendingUri = insertUri
            val outStream = resolver.openOutputStream(insertUri) ?: return false
            outStream.use { out ->
                this.inputStream().use { inputStream ->
                    inputStream.copyTo(out)
                }
                values.clear()
                values.put("is_pending", 0)
                resolver.update(insertUri, values, null as String?, null as Array<String?>?)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // runCatching keeps a failing delete from replacing the original error, so the
            // function still returns false.
            pendingUri?.let { uri ->
                runCatching { TalkyApplication.instance.contentResolver.delete(uri, null, null) }
            }
            return false
        }
    }
    return true
}

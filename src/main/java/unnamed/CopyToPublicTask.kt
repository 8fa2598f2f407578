/*
 * Copies a private file into the shared Pictures collection so other apps can see it. Below API 29
 * it needs the write-storage permission, copies the file into a subfolder of the public Pictures
 * directory and broadcasts a media scan. From API 29 it inserts a pending MediaStore row, streams
 * the bytes into it, then clears the pending flag. Every step uses the application instance as its
 * context.
 */
package unnamed

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.core.content.ContextCompat

import com.tellevia.talky.app.TalkyApplication

import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

class CopyToPublicTask(
    private val sourceFile: File,
) {
    
    suspend fun copyToPublic() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android 9 and below
            val context = TalkyApplication.instance
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission the copy is skipped silently, and the caller gets no
                // error.
                return
            }
            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val ext = sourceFile.extension
            // The timestamp keeps repeated copies distinct, because copyTo without overwrite
            // throws if the target already exists.
            val file = File(picturesDir, "funny/funny_${System.currentTimeMillis()}.${ext}")
            sourceFile.copyTo(file)
            if (file.exists()) {
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.parse("file://${file.absolutePath}")
                TalkyApplication.instance.sendBroadcast(intent)
            }
        } else {
            // Android 10 and above Use MediaStore
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, sourceFile.name)
                // An unknown extension falls back to image/jpeg.
                put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(sourceFile.extension) ?: "image/jpeg")
            }
            val uriExternal = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.INTERNAL_CONTENT_URI
            }
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Funny")
            // IS_PENDING set to 1 keeps the row hidden from other apps until the bytes are
            // written.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)

            try {
                // A null row or a null stream ends the call without copying and without an
                // exception.
                val location = TalkyApplication.instance.contentResolver.insert(uriExternal, values) ?: return
                val ops: OutputStream = TalkyApplication.instance.contentResolver?.openOutputStream(location) ?: return
                ops.use { output ->
                    val ips = FileInputStream(sourceFile)
                    ips.use {
                        it.copyTo(output)
                    }
                    // values is cleared so the update changes only the pending flag, not the name,
                    // type or path.
                    values.clear()
                    values.put(MediaStore.Video.VideoColumns.IS_PENDING, 0)
                    TalkyApplication.instance.contentResolver.update(location, values, null, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception is rethrown after logging, so callers still see the failure.
                throw e
            }
        }
    }
}

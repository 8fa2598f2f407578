/*
 * Copies a file into the shared Pictures collection. Below API 29 it checks the storage
 * permission, writes the copy straight into the public Pictures directory and asks the media
 * scanner to index it. From API 29 it inserts a MediaStore row marked pending, streams the bytes
 * into it, then clears the pending flag.
 */
package unnamed

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.tellevia.talky.app.TalkyApplication
import java.io.File
import java.io.FileInputStream

class CopyToPublicCoroutine2(val s: File) {
    suspend fun invokeSuspend() {
        if (Build.VERSION.SDK_INT < 29) {
            if (ContextCompat.checkSelfPermission(
                    TalkyApplication.instance,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) != 0
            ) {
                // Without the granted permission the copy is skipped with no error; 0 is
                // PackageManager.PERMISSION_GRANTED.
                return
            }
            val parentFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // The millisecond timestamp keeps names distinct. File.copyTo creates missing parent
            // directories and throws if the target already exists, because overwrite defaults to
            // false.
            val externalFile = File(
                parentFile,
                "funny/funny_${System.currentTimeMillis()}.${s.extension}"
            )
            s.copyTo(externalFile)
            if (externalFile.exists()) {
                TalkyApplication
                    .instance
                    .sendBroadcast(
                        Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").apply {
                            data = "file://${externalFile.absolutePath}"
                                .let(Uri::parse)
                        }
                    )
            }
        } else {
            ContentValues().run {
                put(MediaStore.MediaColumns.DISPLAY_NAME, s.name)
                put(MediaStore.MediaColumns.MIME_TYPE, android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(s.extension) ?: "image/*")
                // The external volume is used only when shared storage is mounted; otherwise the
                // row goes to the internal volume.
                val queryUri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI
                }
                put(
                    "relative_path",
                    "${Environment.DIRECTORY_PICTURES}/Funny"
                )
                // While is_pending is 1, other apps do not see the row and its partly written
                // file.
                put("is_pending", 1)
                try {
                    // A null insert result, or a null output stream below, ends the call without
                    // copying and without an error.
                    val uri: Uri = TalkyApplication
                        .instance
                        .getContentResolver()
                        .insert(queryUri, this)
                        ?: return
                    with(TalkyApplication.instance.getContentResolver()) {
                        val fileOutputStream = openOutputStream(uri)
                        if (fileOutputStream == null) {
                            return
                        }
                        fileOutputStream.use { fos ->
                            FileInputStream(s).use { it.copyTo(fos) }
                            // Clearing drops the earlier columns, so the update only sets
                            // is_pending to 0 and the finished image becomes visible.
                            clear()
                            put("is_pending", 0)
                            update(uri, this@run, null, null)
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions here are logged and passed on to the caller.
                    e.printStackTrace()
                    throw e
                }
            }
        }
    }
}

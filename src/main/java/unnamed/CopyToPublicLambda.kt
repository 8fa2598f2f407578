/*
 * Copies a file into the shared Pictures area. Below Android Q it needs the write permission,
 * copies with FileHelper into the public Pictures directory and broadcasts a media scan. From Q
 * onward it inserts a MediaStore row marked pending, streams the bytes into it, then clears the
 * pending flag. Exceptions on the Q path are printed, not thrown.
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
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileInputStream

class CopyToPublicLambda(
        private val sourceFile: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 检查存储权限
            if (ContextCompat.checkSelfPermission(
                            TalkyApplication.instance,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission it returns silently and nothing is copied.
                return
            }
            
            // 获取公共图片目录
            val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // The current time in milliseconds is part of the name, so saves made at different
            // milliseconds do not share a name.
            val destFile = File(
                    publicDir,
                    "funny/funny_${System.currentTimeMillis()}.${FileHelper.getExtension(sourceFile)}"
            )
            
            // 复制到公共目录
            FileHelper.copyFile(sourceFile, destFile)
            
            // 通知媒体数据库更新
            if (destFile.exists()) {
                // The scan runs only when the copy produced the file; it uses a file URI so the
                // media database indexes it.
                val mediaScannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScannerIntent.data = Uri.parse("file://${destFile.absolutePath}")
                TalkyApplication.instance.sendBroadcast(mediaScannerIntent)
            }
        } else {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.name)
            values.put(
                    MediaStore.MediaColumns.MIME_TYPE,
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(sourceFile.extension) ?: "image/*"
            )
            
            // Uses the internal images collection when external storage is not mounted.
            val collection =
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Images.Media.INTERNAL_CONTENT_URI
                    }
            
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/Funny")
            // IS_PENDING set to 1 hides the entry from other apps while its bytes are being
            // written.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
            
            try {
                val resolver = TalkyApplication.instance.contentResolver
                // If the insert returns null, the method ends without writing anything.
                val item = resolver.insert(collection, values) ?: return
                resolver.openOutputStream(item)?.use { output ->
                    FileInputStream(sourceFile).use { input ->
                        input.copyTo(output)
                    }
                    
                    // The values are reused with only IS_PENDING set to 0, so the update changes
                    // just that column and the item becomes visible.
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(item, values, null, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

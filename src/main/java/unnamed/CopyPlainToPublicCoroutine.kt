/*
 * Exports a file into the public Documents folder, under a subfolder named after the app. Below
 * API 29 it writes straight to the file system and needs WRITE_EXTERNAL_STORAGE. It then asks the
 * media scanner to index the new file. From API 29 it goes through a MediaStore insert instead,
 * with no permission check. The entry stays pending until its bytes are written. Only this branch
 * is wrapped in runCatching, so only its failures are logged.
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
import android.util.Log
import androidx.core.content.ContextCompat
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.app.TalkyApplication.Companion.instance
import com.funnyai.chatplay.R
import java.io.File

fun copyPlainToPublic(encrypted: File) {
    if (Build.VERSION.SDK_INT < 29) {
        val sdCardPermission by lazy { TalkyApplication.instance }
        val sdPermission =
            ContextCompat.checkSelfPermission(
                sdCardPermission,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        // Without the permission the function returns silently: nothing is copied and nothing is
        // logged.
        if (sdPermission != PackageManager.PERMISSION_GRANTED) return
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val shareDir = File(directory, "${instance.getString(R.string.app_name)}/")
        // For an app name "Chat" and a clock of 123, the export becomes "Chat_123.<ext>". The
        // timestamp keeps repeated exports from overwriting each other.
        val shareNmae = instance.getString(R.string.app_name) + '_' + System.currentTimeMillis()
        val shareFile = File(shareDir, "$shareNmae.${encrypted.extension}")
        FileHelper.copyFile(encrypted, shareFile)
        if (shareFile.exists()) {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val path = shareFile.absolutePath
            mediaScanIntent.data = Uri.parse("file://$path")
            instance.sendBroadcast(mediaScanIntent)
        }
    } else runCatching {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, encrypted.name)
            // The MIME type is always declared as text/plain, whatever the extension of the source
            // file is.
            put(MediaStore.Images.Media.MIME_TYPE, "text/plain")
        }
        val uri = MediaStore.Files.getContentUri("external_primary")
        val relativePath = Environment.DIRECTORY_DOCUMENTS + "/" + instance.getString(R.string.app_name)
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
        // IS_PENDING = 1 keeps the entry hidden from other apps while its bytes are still being
        // written.
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
        // Because runCatching is inline, this return leaves copyPlainToPublic itself, so a null
        // insert result is not logged either.
        val insert = instance.contentResolver.insert(uri, values) ?: return
        instance.contentResolver.openOutputStream(insert)?.use { out ->
            encrypted.inputStream().use { input -> input.copyTo(out) }
            // The values are cleared so that the update below changes only IS_PENDING and does not
            // resend the name, type or path.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            instance.contentResolver.update(insert, values, null, null)
        } ?: return
    }.onFailure { Log.e("copyPlainToPublic", "Export to public Documents failed", it) }
}

/*
 * Opens a downloaded chat file in an external app when its button is tapped. It shows a toast
 * instead when the URL is empty, when the local file is missing or when no app can open the file.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.ChatDownLoad
import com.tellevia.talky.util.toFileName
import com.funnyai.chatplay.R
import com.bravonor.shape.widget.ShapeTextView
import java.io.File

class FileOpenClickListener(private val download: ChatDownLoad) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        v as ShapeTextView
        val url = download.resultUrl
        if (url.isEmpty()) {
            Toast.makeText(
                TalkyApplication.instance,
                TalkyApplication.instance.getString(R.string.file_not_found),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The file is looked up in the download directory under a name derived from the URL.
        val targetFile = File(DownloadHelper.downloadDir, url.toFileName())
        if (targetFile.exists()) {
            // A FileProvider content URI is shared instead of the raw path. Its authority is the
            // package name plus .fileprovider, and it must match the declared provider.
            val uri = FileProvider.getUriForFile(
                TalkyApplication.instance,
                "${TalkyApplication.instance.packageName}.fileprovider",
                targetFile
            )

            val intent = Intent(Intent.ACTION_VIEW)
            val type =
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url).lowercase())
                    ?: "*/*"
            intent.setDataAndType(uri, type)
            // Read permission lets the receiving app open the URI, and NEW_TASK is needed because
            // the application context starts the activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Any failure to start, such as no app matching the intent, shows the open-failed
            // toast.
            try {
                TalkyApplication.instance.startActivity(intent)
            } catch (e: Throwable) {
                Toast.makeText(
                    TalkyApplication.instance,
                    TalkyApplication.instance.getString(R.string.open_file_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                TalkyApplication.instance,
                TalkyApplication.instance.getString(R.string.file_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.tellevia.talky.bean.ChatDownLoad
import com.tellevia.talky.util.toFileName
import java.io.File

/** Opens a downloaded chat export (a text file in DownloadHelper.downloadDir) in a viewer the user picks. */
class OpenChatFileListener(private val load: ChatDownLoad) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        val file = File(DownloadHelper.downloadDir, load.resultUrl.toFileName())
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain")
        runCatching { v.context.startActivity(Intent.createChooser(view, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .onFailure { Toast.makeText(v.context, file.path, Toast.LENGTH_LONG).show() }
    }
}

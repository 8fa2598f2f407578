/*
 * Creates an empty PNG file under the app's files directory and launches CropImageActivity through
 * the fragment's crop launcher, passing the picked image URI, a 1:1 aspect ratio and that file as
 * the output URI; a null URI does nothing.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.ui.activity.CropImageActivity
import java.io.File

class CropAvatarTask(private val uri: Uri?, private val fragment: FirstFragment) {
    operator fun invoke() {
        uri ?: return
        val activity = fragment.requireActivity()
        val cropLauncher = fragment.cropLauncher
        val fileDir = TalkyApplication.instance.filesDir
        val path = "fileDir/${System.currentTimeMillis()}.png"
        val cropFile = File(fileDir, path)
        // Any file already at this path is removed so createNewFile starts from an empty file.
        if (cropFile.exists()) cropFile.delete()
        cropFile.parentFile?.mkdirs()
        cropFile.createNewFile()
        val outputUri = Uri.fromFile(cropFile)
        val cropIntent = Intent(activity, CropImageActivity::class.java)
            .putExtra("com.yalantis.ucrop.InputUri", uri)
            .putExtra("com.yalantis.ucrop.AspectRatioX", 1)
            .putExtra("com.yalantis.ucrop.AspectRatioY", 1)
            .putExtra("com.yalantis.ucrop.OutputUri", outputUri)
        cropLauncher.launch(cropIntent)
    }
}

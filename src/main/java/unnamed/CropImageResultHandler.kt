package unnamed

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.ui.activity.CropImageActivity
import java.io.File

/** App half of CropImageResultHandler.java: a picked photo goes to the 9:16 crop, written to filesDir/fileDir/<millis>.png. */
class CropImageResultHandler(private val fragment: MakeFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        uri ?: return
        val file = File(TalkyApplication.instance.filesDir, "fileDir/${System.currentTimeMillis()}.png")
        // Two results in the same millisecond share a name: the older file is replaced.
        if (file.exists()) file.delete()
        file.parentFile?.mkdirs()
        file.createNewFile()
        val intent = Intent(fragment.requireActivity(), CropImageActivity::class.java)
        intent.putExtra("com.yalantis.ucrop.InputUri", uri)
        intent.putExtra("com.yalantis.ucrop.AspectRatioX", 9)
        intent.putExtra("com.yalantis.ucrop.AspectRatioY", 16)
        intent.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(file))
        fragment.detailLauncher.launch(intent)
    }
}

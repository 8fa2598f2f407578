package unnamed

import com.tellevia.talky.bean.group.Image
import java.io.File

// Keeps remote images as they are and uploads local files first
suspend fun uploadImage(picked: ImageUri, viewModel: GroupCreateViewModel): Image {
    val imageUri = picked.uri
    val imageUrl = picked.uri
    // Any "http" prefix, https included, is kept as a remote url. Everything else is treated as a
    // file path.
    val resolvedUrl = if (imageUri.toString().startsWith("http", false)) {
        imageUrl.toString()
    } else {
        val uploader = viewModel.imageUploader.value
        uploader.upload(File(imageUrl.toString())) ?: ""
    }
    // Id and size come from the picked image, and only the url is replaced.
    return Image(picked.id, picked.width, picked.height, resolvedUrl)
}

/*
 * Copies the picked image to a file off the main thread and stores it on the activity. It then
 * loads the file into the avatar view with 12 px rounded corners, exact precision, and the avatar
 * placeholder shown both while loading and on error.
 */
package unnamed

import android.net.Uri
import android.widget.ImageView
import coil.request.ImageRequest
import coil.size.Precision
import coil.transform.RoundedCornersTransformation
import com.tellevia.talky.ui.activity.ProfileActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Локальное фото → файл ([UriToFileCoroutine]) → превью аватара.
 */
class UploadAvatarCoroutine(
    private val activity: ProfileActivity,
    private val uri: Uri,
) {
    /**
     * Code after withContext resumes in the caller's context, so this must be called from the main
     * thread for the view access below.
     */
    suspend fun run() {
        val cached = withContext(Dispatchers.IO) {
            uriToFile(activity, uri)
        }
        // Stored before loading, so the activity holds the file even if the preview fails.
        activity.avatarFile = cached
        val view: ImageView = activity.binding.headAvatar
        val request = ImageRequest.Builder(view.context).apply {
            data(cached)
            target(view)
            transformations(RoundedCornersTransformation(12f, 12f, 12f, 12f))
            precision(Precision.EXACT)
            placeholder(R.drawable.avatar_holder)
            error(R.drawable.avatar_holder)
        }.build()
        // enqueue returns at once; the view is filled in asynchronously.
        ImageLoaders.get(view.context).enqueue(request)
    }
}

package unnamed

import com.funnyai.chatplay.R
import com.tellevia.talky.ui.activity.LargePhotoActivity
import kotlinx.coroutines.CoroutineScope

/** Tells the user the photo is saved. */
class SaveFinishedTask(private val activity: LargePhotoActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.showToast(activity.getString(R.string.download_successfully))
}

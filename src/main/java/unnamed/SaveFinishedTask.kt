package unnamed

import com.tellevia.talky.ui.activity.LargePhotoActivity
import kotlinx.coroutines.CoroutineScope

/** Tells the user the photo is saved. */
class SaveFinishedTask(private val activity: LargePhotoActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DownloadSuccessNotifier(activity).notifySuccess()
}

package unnamed

import com.tellevia.talky.ui.activity.LargePhotoActivity
import kotlinx.coroutines.CoroutineScope

/** Saves the shown photo: downloaded to the cache, then copied to the gallery (LargePhotoActivity.cacheImage). */
class CachePhotoTask(private val activity: LargePhotoActivity, private val card: LargeCard) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LargePhotoDownloadCoroutine(activity, card).run()
}

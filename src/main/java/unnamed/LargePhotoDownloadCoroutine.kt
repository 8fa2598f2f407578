/*
 * Suspends while the activity caches the image at the card's URL.
 */
package unnamed

import com.tellevia.talky.ui.activity.LargePhotoActivity

class LargePhotoDownloadCoroutine(private val activity: LargePhotoActivity, private val item: LargeCard) {
    suspend fun run(): Unit {
        activity.cacheImage(item.cardUrl)
    }
}

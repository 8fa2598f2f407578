/*
 * Shows the localized download-success string as a toast on the given large-photo screen.
 */
package unnamed

import com.tellevia.talky.ui.activity.LargePhotoActivity
import com.funnyai.chatplay.R

class DownloadSuccessNotifier(private val activity: LargePhotoActivity) {

    // 下载完毕
    fun notifySuccess() {
        activity.showToast(activity.getString(R.string.download_successfully))
    }
}

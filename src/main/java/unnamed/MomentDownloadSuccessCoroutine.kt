/*
 * Shows the download-succeeded toast on the given moment image dialog.
 */
package unnamed

import com.funnyai.chatplay.R

suspend fun MomentDownloadSuccessCoroutine(dialog: MomentImageDialog) {
    dialog.showToast(dialog.getString(R.string.download_successfully))
}

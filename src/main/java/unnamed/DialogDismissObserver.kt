/*
 * Ties a keyboard-height popup to a lifecycle: on destroy it detaches the popup's layout listener
 * and dismisses it.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class DialogDismissObserver(
    val dialog: KeyboardHeightPopup
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Any exception from detaching or dismissing is swallowed so teardown continues.
        runCatching {
            dialog.contentView.viewTreeObserver.removeOnGlobalLayoutListener(dialog)
            dialog.dismiss()
        }
    }
}

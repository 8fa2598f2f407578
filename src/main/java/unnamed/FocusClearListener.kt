package unnamed

import com.tellevia.talky.ui.activity.AiImageActivity

/**
 * StateListener that ignores state changes and, on dismiss, clears focus from whichever view of
 * the activity holds it, if any.
 */
class FocusClearListener(
    private val activity: AiImageActivity
) : StateListener {

    override fun onStateChanged(status: Int) {}

    override fun onDismiss() {
        activity.currentFocus?.clearFocus()
    }
}

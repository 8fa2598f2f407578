package unnamed

import android.view.View

import com.tellevia.talky.ui.activity.AiImageActivity

/**
 * Each throttled click switches the given activity into preview mode.
 */
class AiImageClickListener2(private val activity: AiImageActivity) : ClickUtils.ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        activity.setPreviewMode(true)
    }
}

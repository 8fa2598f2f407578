package unnamed

import android.view.View

import com.tellevia.talky.ui.activity.AiImageActivity

/**
 * Each throttled click raises the picture count by one.
 */
class AiImageClickListener2(private val activity: AiImageActivity) : ClickUtils.ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        activity.adjustCount(true)
    }
}

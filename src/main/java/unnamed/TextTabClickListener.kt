package unnamed

import android.view.View
import com.tellevia.talky.ui.activity.AiImageActivity

/** The text tab: switches to the free-text description (tab 1). */
class TextTabClickListener(private val activity: AiImageActivity) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        if (activity.tabIndex != 1) activity.selectTab(1)
    }
}

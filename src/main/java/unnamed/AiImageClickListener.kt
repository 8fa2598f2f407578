/*
 * Switches the activity to tab 0 on a throttled click, and does nothing when tab 0 is already
 * selected.
 */
package unnamed

import android.view.View
import com.tellevia.talky.ui.activity.AiImageActivity

internal class AiImageClickListener(
    private val activity: AiImageActivity
) : ThrottledClickListener() {

    override fun onThrottledClick(v: View) {
        if (activity.tabIndex != 0) {
            activity.selectTab(0)
        }
    }
}

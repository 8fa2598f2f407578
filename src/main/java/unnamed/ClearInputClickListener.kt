/*
 * Clears the search field of a StartGPActivity when its clear icon is tapped, through the
 * throttled click base.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.tellevia.talky.databinding.ActivityStartGpBinding
import com.tellevia.talky.ui.activity.StartGPActivity

/**
 * 清理输入框的点击监听器，带防抖功能
 */
class ClearInputClickListener(
    private val activity: StartGPActivity
) : ThrottledClickListener() {

    /**
     * The view must be an ImageView, or the cast throws.
     */
    override fun onThrottledClick(v: View) {
        v as ImageView
        (activity.binding as ActivityStartGpBinding).searchView.text?.clear()
    }
}

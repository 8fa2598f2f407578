/*
 * A throttled click handler for the AI image screen that opens ImageTaskActivity from that
 * activity, passing an empty extras bundle.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.tellevia.talky.ui.activity.AiImageActivity
import com.tellevia.talky.ui.activity.ImageTaskActivity

class AiImageTaskClickListener(val activity: AiImageActivity) : ThrottledClickListener() {
    override fun onThrottledClick(view: View) {
        val intent = Intent(activity, ImageTaskActivity::class.java)
        intent.putExtras(bundleOf())
        activity.startActivity(intent)
    }
}

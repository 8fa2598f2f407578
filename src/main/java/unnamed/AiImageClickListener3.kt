package unnamed

import android.view.View
import com.tellevia.talky.ui.activity.AiImageActivity

/** The minus button: one picture fewer. */
class AiImageClickListener3(private val activity: AiImageActivity) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) = activity.adjustCount(false)
}

package unnamed

import android.view.View
import com.tellevia.talky.ui.activity.AiImageActivity

/** The face switch: with it on, a face photo is asked for and the task goes up with it. */
class AiImageToggleClickListener(private val activity: AiImageActivity) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        v.isSelected = !v.isSelected
        activity.binding.faceGroup.visibility = if (v.isSelected) View.VISIBLE else View.GONE
    }
}

package unnamed

import android.view.View
import com.tellevia.talky.ui.activity.AiImageActivity

/** The nsfw switch: toggles it and offers the matching (nsfw on / off) option values. */
class AiImageClickListener4(private val activity: AiImageActivity) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        v.isSelected = !v.isSelected
        activity.optionAdapter.multiSelect = v.isSelected
        activity.optionAdapter.notifyDataSetChanged()
    }
}

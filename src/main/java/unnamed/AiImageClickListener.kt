package unnamed

import android.view.View
import com.tellevia.talky.ui.activity.AiImageActivity

internal class AiImageClickListener(
    private val activity: AiImageActivity
) : ClickListener() {

    override fun onClick(view: View) {
        // Index 0 is selected only when it is not already selected.
        if (activity.selectedIndex != 0) {
            activity.selectIndex(0)
        }
    }
}

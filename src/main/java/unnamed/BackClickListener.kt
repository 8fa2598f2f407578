/*
 * Throttled click handler that triggers the activity's back-press dispatcher, as if Back were
 * pressed.
 */
package unnamed

import android.view.View
import com.tellevia.talky.ui.activity.group.GroupExistActivity

class BackClickListener(
    private val activity: GroupExistActivity
) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}

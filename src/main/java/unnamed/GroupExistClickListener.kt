/*
 * On a throttled click, opens the circle image picker and routes the picks to
 * GroupImageSelectedHandler, unless the cover adapter already holds 50 or more items.
 */
package unnamed

import android.view.View
import com.tellevia.talky.ui.activity.group.GroupExistActivity

internal class GroupExistClickListener(
    private val activity: GroupExistActivity
) : ThrottledClickListener() {

    override fun onThrottledClick(view: View) {
        if (activity.coverAdapter.itemCount >= 50) {
            return
        }
        return activity.showCirclePickerForActivity(
            false,
            GroupImageSelectedHandler(activity)::invoke
        )
    }

}

/*
 * A throttled click that hands its bound CreateImageTask to ImageTaskAdapter.onTaskClick.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.CreateImageTask

class CreateImageClickListener(
    val listeners: ImageTaskAdapter,
    val task: CreateImageTask
) : ThrottledClickListener() {

    override fun onThrottledClick(view: View) {
        listeners.onTaskClick(task)
    }
}

/*
 * Throttled listener bound to one task, which it passes to the adapter's current clickHandler, if
 * any.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.Task
import com.bravonor.shape.widget.ShapeButton

class TaskClickListener(
    private val owner: TaskAdapter,
    private val task: Task
) : ThrottledClickListener() {
    override fun onThrottledClick(view: View) {
        // Throws ClassCastException unless the clicked view is a ShapeButton.
        view as ShapeButton
        owner.clickHandler?.invoke(task)
    }
}

/*
 * A throttled click listener that passes its task's id to the owner's callback when a callback is
 * set.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.tellevia.talky.bean.CreateImageTask

class CreateImageClickListener2(
    val owner: ImageTaskOwner,
    val task: CreateImageTask
) : ClickUtils.ThrottledClickListener() {
    
    override fun onThrottledClick(v: View) {
        val img = v as ImageView
        // 触发任务回调
        owner.callback?.invoke(task.taskId)
    }
}

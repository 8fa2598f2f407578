/*
 * After the base class throttles clicks, passes this listener's CenterMsg to the owning adapter's
 * listener, doing nothing when none is set.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.CenterMsg
import com.bravonor.shape.widget.ShapeConstraintLayout

class CenterMsgClickListener(
    private val owner: CenterMsgAdapter,
    private val message: CenterMsg
) : ThrottledClickListener() {

    override fun onThrottledClick(view: View) {
        (view as ShapeConstraintLayout).run {

            owner.listener?.invoke(message)
        }
    }
}

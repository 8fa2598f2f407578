/*
 * Handles throttled clicks on one feedback option. The option at position 8 opens
 * OrderFeedbackActivity with an empty extras bundle. Any other option records its choice on the
 * activity and reports it to the adapter's item click listener.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.tellevia.talky.ui.activity.FeedbackActivity
import com.tellevia.talky.ui.activity.OrderFeedbackActivity
import com.bravonor.shape.widget.ShapeFrameLayout

class FeedbackOptionClickListener(
    val position: Int,
    val activity: FeedbackActivity,
    val listener: BaseItemAdapter<String, *>,
    val value: String
) : ClickListeners.ThrottledClickListener() {
    override fun onThrottledClick(view: View) {
        val optionView = view as ShapeFrameLayout
        val position = position
        val activity = activity

        if (position == 8) {
            activity.startActivity(
                Intent(
                    activity,
                    OrderFeedbackActivity::class.java
                ).putExtras(bundleOf())
            )
        } else {
            // selectedId is one-based, so position 0 stores 1. The callback is skipped when no
            // listener is set.
            activity.selectedId = position + 1
            val listenerResult = listener.itemClickListener
            listenerResult?.invoke(value, position)
        }
    }
}

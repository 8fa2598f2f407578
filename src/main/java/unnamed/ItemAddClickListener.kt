/*
 * Throttled click handler that removes the image at a fixed position from the feedback image
 * adapter.
 */
package unnamed

import unnamed.ClickUtils.ClickListener as ThrottledClickListener
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.tellevia.talky.ui.activity.OrderFeedbackActivity

internal class ItemAddClickListener(
    private val adapter: OrderFeedbackActivity.OrderImageAdapter,
    private val pos: Int
) : ThrottledClickListener<ImageFilterView>() {

    override fun onThrottledClick(view: ImageFilterView) {
        adapter.removeAt(pos)
        // Only when the list is non-empty and its last item is a real image is a null slot put
        // back at the front.
        if (adapter.items.lastOrNull() != null) {
            adapter.items.add(0, null)
            adapter.notifyItemInserted(0)
        }
        adapter.notifyDataSetChanged()
    }
}

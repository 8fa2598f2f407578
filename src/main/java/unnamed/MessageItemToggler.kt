/*
 * Expands or collapses a message item on each click. The expanded flag lives in the shared state
 * object, and each branch sets that flag, the text's line limit and the arrow's rotation together.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.tellevia.talky.databinding.ItemMessagePrimaryBinding

class MessageItemToggler(
    private val state: MessageItemState,
    private val binding: ItemMessagePrimaryBinding,
) : ClickHandler.ClickListener() {
    override fun onViewClick(view: View) {
        val container = view as FrameLayout
        // The stored flag picks the branch, not the view, so each click reverses the previous one.
        if (state.expanded) {
            state.expanded = false
            binding.content.maxLines = 2
            binding.arrow.rotation = 0f
        } else {
            state.expanded = true
            binding.content.maxLines = Int.MAX_VALUE
            binding.arrow.rotation = 180f
        }
    }
}

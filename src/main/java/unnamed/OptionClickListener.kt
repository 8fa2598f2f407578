/*
 * Handles a throttled tap on an option image: it passes the option to the owner's optional
 * callback, then removes the owner's item at the captured position.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.tellevia.talky.bean.OptionDetail

class OptionClickListener(
    private val owner: OtherSelectedItemBinder,
    private val option: OptionDetail,
    private val position: Int
): ThrottledClickListener() {
    override fun onThrottledClick(view: View) {
        view as ImageView
        with(owner) {
            clickListener?.invoke(option)
            removeAt(position)
        }
    }
}

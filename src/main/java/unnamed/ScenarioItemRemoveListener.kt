package unnamed

import android.view.View
import com.tellevia.talky.widget.ScenarioItemLayout

/** The remove icon of a scenario item hands the item to its remove listener. */
class ScenarioItemRemoveListener(private val layout: ScenarioItemLayout) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        layout.onRemoveListener?.invoke(layout)
    }
}

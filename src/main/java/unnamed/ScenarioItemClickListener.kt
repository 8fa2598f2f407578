/*
 * Toggles a scenario item on throttled clicks: a visible content layout collapses the item, and
 * any other visibility expands it.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.tellevia.talky.widget.ScenarioItemLayout

/**
 * 切换展开与收起
 */
class ScenarioItemClickListener(val scenarioItem: ScenarioItemLayout) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        // Throws ClassCastException unless the clicked view is a LinearLayout.
        v as LinearLayout?
        val binding = scenarioItem.binding
        if (binding.contentLayout.visibility == View.VISIBLE) {
            scenarioItem.collapse()
        } else {
            scenarioItem.expand()
        }
    }
}

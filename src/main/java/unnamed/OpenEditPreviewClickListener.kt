/*
 * On a throttled click, opens the scenario edit fragment in edit mode for the layout's current
 * step.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import com.tellevia.talky.ui.activity.MakePreviewActivity
import com.tellevia.talky.widget.SceneLookLayout

class OpenEditPreviewClickListener(
    val activity: MakePreviewActivity,
    val layout: SceneLookLayout
) : ThrottledClickListener() {

    override fun onThrottledClick(view: View) {
        // 启动编辑Fragment
        val fragment = activity.findOrCreateFragment(ScenarioEditFragment::class.java)
        // The step is read at click time, so the fragment gets the layout's step when clicked, not
        // when the listener was built.
        fragment.arguments = bundleOf(
            Pair("edit", true),
            Pair("scenario_step", layout.step)
        )
        activity.showFragment(fragment)
    }
}

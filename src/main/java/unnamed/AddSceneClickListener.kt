package unnamed

import android.view.View

/** Adds an empty scenario item to the step. */
class AddSceneClickListener(private val fragment: ScenarioEditFragment) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        fragment.addScenarioItem(null)
    }
}

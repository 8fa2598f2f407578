package unnamed

import androidx.core.view.children
import com.tellevia.talky.widget.ScenarioItemLayout

/** Removes a scenario from the step and numbers the remaining ones again from 1. */
class ScenarioRemoveListener(private val fragment: ScenarioEditFragment) : (ScenarioItemLayout) -> Unit {
    override fun invoke(item: ScenarioItemLayout) {
        val list = fragment.binding.scenarioLayout
        list.removeView(item)
        list.children.filterIsInstance<ScenarioItemLayout>().forEachIndexed { i, it -> it.step = i + 1 }
        fragment.updateStepCount()
        fragment.updateSaveButtons()
    }
}

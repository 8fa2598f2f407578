/*
 * When invoked, this no-argument callback runs UnlockCoroutine for the scenario in the dialog's
 * view lifecycle scope.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.bean.Scenario

class ScenarioLaunchAction(private val dialog: ScenarioDialog, private val scenario: Scenario) :
    Function0<Unit> {
    override fun invoke() {
        LaunchUtils.launchInScope(
            dialog,
            dialog.viewLifecycleOwner.lifecycleScope,
            UnlockCoroutine(dialog, scenario)
        )
    }

}

/*
 * Function object that calls updateSaveButtons on the given ScenarioEditFragment when invoked.
 */
package unnamed

class ReceiverRefreshFunction(private val receiver: ScenarioEditFragment) : () -> Unit {
    override fun invoke() {
        receiver.updateSaveButtons()
    }
}

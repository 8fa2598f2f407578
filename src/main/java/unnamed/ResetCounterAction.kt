/*
 * Resets the view model's counter to zero whenever invoked.
 */
package unnamed

class ResetCounterAction(private val viewModel: TalkViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.counter.value = 0
    }
}

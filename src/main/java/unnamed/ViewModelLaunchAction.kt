/*
 * Action that sets the view model's refresh state to 2, launches a refresh coroutine with both
 * events in the view model scope, and sends the first event when auto-send is on.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelLaunchAction(
    @JvmField val viewModel: TalkViewModel,
    @JvmField val firstEvent: ChatEvent,
    @JvmField val secondEvent: ChatEvent
) : () -> Unit {

    override fun invoke() {
        viewModel.refreshState.update(2)
        viewModel.viewModelScope.launch(block = TalkRefreshSuspendLambda2(null, viewModel, firstEvent, secondEvent))
        if (viewModel.autoSend) {
            viewModel.sendEvent(firstEvent)
        }
    }
}

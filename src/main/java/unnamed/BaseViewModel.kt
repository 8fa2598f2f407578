package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A state for the screen to show once: BaseActivity.registerViewMoState marks it handled. */
sealed class ViewMoState {
    var handled = false

    class Loading(val show: Boolean) : ViewMoState()
    class Message(val text: String?) : ViewMoState()
}

/**
 * A view model whose loading and messages reach its screen as [state]; the launch helpers run in
 * its viewModelScope. The latest state is replayed to a screen that starts collecting later.
 */
abstract class BaseViewModel : ViewModel(), LaunchUtils {
    private val mutableState = MutableSharedFlow<ViewMoState>(1, 16, BufferOverflow.DROP_OLDEST)
    val state: SharedFlow<ViewMoState> = mutableState

    /** The AI image client; talkApi (ChatApi) and groupApi (GroupRoleApi) join once those interfaces are in the build. */
    val api: ApiService get() = ApiServiceHolder.api

    /** Called by the screen once it is ready for the view model's first loads. */
    open fun onStart() {}

    override fun showLoading() {
        mutableState.tryEmit(ViewMoState.Loading(true))
    }

    override fun dismissLoading() {
        mutableState.tryEmit(ViewMoState.Loading(false))
    }

    fun hideLoading() = dismissLoading()

    override fun showToast(string: String?) {
        if (!string.isNullOrEmpty()) mutableState.tryEmit(ViewMoState.Message(string))
    }
}

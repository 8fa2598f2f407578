package unnamed

import androidx.lifecycle.ViewModel
import com.tellevia.talky.bean.Tab
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The Home tab's events, shared through the activity by the host and its class pages:
 * secondaryEvents carries the class tabs, primaryEvents asks every page to scroll up and refresh.
 */
class CenterViewModel : ViewModel() {
    val primaryEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val secondaryEvents = MutableSharedFlow<List<Tab>>(replay = 1)
}

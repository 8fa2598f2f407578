/*
 * On a throttled click, launches a ViewModelTask in the view model's scope and then dispatches a
 * contact permission request event.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bravonor.shape.widget.ShapeButton

class ShapeButtonClickListener(
    val fragment: GroupFreshFragment
): WindowInsetsHelper2.ThrottledClickListener() {

    override fun onThrottledClick(v: View) {
        // The cast throws ClassCastException if this listener is set on any other kind of view.
        v as ShapeButton
        val viewModel = fragment.viewModel
        val scope = viewModel.viewModelScope
        val context = scope.newCoroutineContext(scope.coroutineContext)
        val coroutine = LaunchedCoroutine<Unit>(context)
        coroutine.start(CoroutineStart.DEFAULT, coroutine, ViewModelTask(null, viewModel))
        fragment.viewModel.eventFlow.dispatch(HomeEvent.RequestContactPermission)
    }
}

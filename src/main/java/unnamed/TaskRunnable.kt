package unnamed

import android.view.ViewGroup
import com.tellevia.talky.databinding.InAppNotifyBinding
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

class TaskRunnable(
    val taskId: Int,
    val f1: Any?, // ViewGroup for task 0, otherwise the CoroutineDispatcher
    val f2: Any?, // InAppNotifyBinding for task 0, otherwise the CancellableContinuation
) : Runnable {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        // Any id but 0 takes the second branch, so f1 and f2 must hold the dispatcher and the
        // continuation or the casts throw.
        when (taskId) {
            0 -> {
                (f1 as ViewGroup?)?.removeView((f2 as InAppNotifyBinding).rootView)
            }

            else ->
                @Suppress("UNCHECKED_CAST")
                with(f2 as CancellableContinuation<Any?>) { (f1 as CoroutineDispatcher).resumeUndispatched(kotlin.Unit) }
        }
    }
}

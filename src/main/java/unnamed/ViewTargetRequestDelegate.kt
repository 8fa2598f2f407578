/*
 * Ties an image request's job to its target view and to a lifecycle. start registers the delegate,
 * and the target if it observes lifecycles, then takes over the view's request manager. Taking
 * over cancels the previous delegate's job and removes that delegate and its target from the
 * previous lifecycle. restart does nothing while the view is attached. Otherwise it performs the
 * same takeover and then throws CancellationException. onDestroy schedules a clear of the view's
 * request and drops the manager's current disposable.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ViewTargetRequestDelegate(
    private val request: RealImageLoader,
    private val imageLoader: ImageRequest,
    private val target: ViewTarget<*>,
    private val lifecycle: Lifecycle,
    private val job: Job
) : RequestDelegate {

    override fun restart() {
        if (target.view.isAttachedToWindow) return

        // Dispose the delegate currently bound to the view and bind this one.
        val manager = target.view.requestManager
        val previous = manager.currentDelegate
        if (previous != null) {
            previous.job.cancel()
            if (previous.target is LifecycleObserver) {
                previous.lifecycle.removeObserver(previous.target)
            }
            previous.lifecycle.removeObserver(previous)
        }
        manager.currentDelegate = this

        // The throw comes after the takeover, so this delegate stays bound to the view even though
        // the call aborts.
        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val manager = target.view.requestManager
        // Holding the manager's lock makes cancelling the old pending clear, scheduling the new
        // one and resetting currentDisposable one step for any code that locks the manager too.
        synchronized(manager) {
            manager.pendingClearJob?.cancel()
            // GlobalScope keeps the clear independent of this lifecycle, and Main.immediate runs
            // it without a dispatch when already on the main thread.
            manager.pendingClearJob = GlobalScope.launch(Dispatchers.Main.immediate) {
                manager.clearRequest()
            }
            manager.currentDisposable = null
        }
    }

    override fun start() {
        lifecycle.addObserver(this)
        if (target is LifecycleObserver) {
            // Removing first re-registers the target after this delegate, even when it was already
            // observing.
            lifecycle.removeObserver(target)
            lifecycle.addObserver(target)
        }

        // Dispose the delegate currently bound to the view and bind this one.
        val manager = target.view.requestManager
        val previous = manager.currentDelegate
        if (previous != null) {
            previous.job.cancel()
            if (previous.target is LifecycleObserver) {
                previous.lifecycle.removeObserver(previous.target)
            }
            previous.lifecycle.removeObserver(previous)
        }
        manager.currentDelegate = this
    }
}

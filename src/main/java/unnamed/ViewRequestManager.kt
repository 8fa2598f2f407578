/*
 * Tracks the request bound to one view and reacts to the view attaching and detaching. Attaching
 * enqueues the stored request again and marks a restart as pending, so the next requestTarget call
 * on the main thread returns the existing target. Detaching cancels the request's job and removes
 * the target and the observer from the lifecycle.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver

class ViewRequestManager(val view: View) : View.OnAttachStateChangeListener {
    var job: ExceptionJob? = null
    var viewTarget: ViewTargetDisposable? = null
    var observer: ViewTargetRequestDelegate? = null
    var restartPending = false

    /**
     * Reuses the current target for a restart on the main thread; otherwise cancels the
     * pending job and creates a new target.
     */
    @Synchronized
    fun requestTarget(deferred: Deferred): ViewTargetDisposable {
        val target = viewTarget
        // A pending restart is used only once. Any other call, including one off the main thread,
        // cancels the previous job and replaces the target.
        if (target != null && Looper.myLooper() == Looper.getMainLooper() && restartPending) {
            restartPending = false
            return target
        }
        job?.cancel(null)
        job = null
        return ViewTargetDisposable(view, deferred).also {
            viewTarget = it
        }
    }

    override fun onViewAttachedToWindow(view: View) {
        // Without an observer there is no request to restart.
        val observer = observer ?: return
        restartPending = true
        observer.imageLoader.enqueue(observer.request)
    }

    override fun onViewDetachedFromWindow(view: View) {
        val observer = observer
        if (observer != null) {
            val lifecycle = observer.lifecycle
            observer.job.cancel(null)
            val target = observer.target
            // Only targets that are lifecycle observers were registered, so only those are
            // removed.
            if (target is LifecycleObserver) {
                lifecycle.removeObserver(target)
            }
            lifecycle.removeObserver(observer)
        }
    }
}

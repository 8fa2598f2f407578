@file:OptIn(ExperimentalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A screen part (activity, dialog, view model) that runs requests: it shows and hides a loading
 * state and takes their messages. Members do nothing unless the implementer overrides them, except
 * that a message is shown as a toast.
 */
interface LaunchUtils {
    fun showLoading() {}
    fun dismissLoading() {}
    /** Shows [string] (if any) as a short toast when the implementer is a context or a fragment. */
    fun showToast(string: String?) {
        val context = this as? Context ?: (this as? Fragment)?.context
        if (!string.isNullOrEmpty() && context != null) Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
    }
    fun onRetry() {}
    fun onMessage(message: String) = showToast(message)
    fun onFinish() {}
    fun clearState() {}
    fun sendEvent(event: String) {}
    fun release() {}

    /** The static forms of [launchSafety] under the names their callers use. */
    companion object {
        @JvmStatic fun <T> launch(owner: LaunchUtils, scope: CoroutineScope, block: suspend CoroutineScope.() -> T) = owner.launchSafety(scope, block)
        @JvmStatic fun <T> launchSafely(owner: LaunchUtils, scope: CoroutineScope, block: suspend CoroutineScope.() -> T) = owner.launchSafety(scope, block)
        @JvmStatic fun <T> launchSafety(owner: LaunchUtils, scope: CoroutineScope, block: suspend CoroutineScope.() -> T) = owner.launchSafety(scope, block)
        @JvmStatic fun <T> launchWithErrors(owner: LaunchUtils, scope: CoroutineScope, block: suspend CoroutineScope.() -> T) = owner.launchSafety(scope, block)
        @JvmStatic fun <T> launchTask(owner: LaunchUtils, scope: CoroutineScope, block: suspend CoroutineScope.() -> T) = owner.launchSafety(scope, block)
        @JvmStatic fun <T> launchWithScope(owner: LaunchUtils, scope: CoroutineScope, block: suspend CoroutineScope.() -> T) = owner.launchSafety(scope, block)
        @JvmStatic fun <T> launchInScope(owner: LaunchUtils, scope: CoroutineScope, block: suspend CoroutineScope.() -> T) = owner.launchSafety(scope, block)
    }
}

/** Same as [LaunchUtils.launch]; some callers reach it through this holder. */
object SafeLaunch {
    @JvmStatic fun <T> launchSafety(owner: LaunchUtils, scope: CoroutineScope, block: suspend CoroutineScope.() -> T) = owner.launchSafety(scope, block)
}

/** The owner's own scope: a view model's or a lifecycle owner's, else the app scope. */
private val LaunchUtils.defaultScope: CoroutineScope
    get() = (this as? ViewModel)?.viewModelScope ?: (this as? LifecycleOwner)?.lifecycleScope ?: AppScopes.appScope

/**
 * Starts [block] in [scope] without crashing on failure: the loading state is dismissed when the
 * job ends either way, and a failure (not a cancellation) reaches [LaunchUtils.onMessage] before
 * any error listener the caller adds to the returned job.
 */
fun <T> LaunchUtils.launchSafety(scope: CoroutineScope = defaultScope, block: suspend CoroutineScope.() -> T): CallbackCoroutine<T> {
    val job = CallbackCoroutine<T>(scope.newCoroutineContext(EmptyCoroutineContext))
    job.errorListeners.add { onMessage(it.message ?: it.toString()) }
    job.finalListeners.add { dismissLoading() }
    job.start(CoroutineStart.DEFAULT, job, block)
    return job
}

fun <T> LaunchUtils.launchSafely(scope: CoroutineScope = defaultScope, block: suspend CoroutineScope.() -> T) = launchSafety(scope, block)
fun <T> LaunchUtils.launchTask(scope: CoroutineScope = defaultScope, block: suspend CoroutineScope.() -> T) = launchSafety(scope, block)
fun <T> LaunchUtils.launchRequest(scope: CoroutineScope = defaultScope, block: suspend CoroutineScope.() -> T) = launchSafety(scope, block)
@JvmName("launchRequestFor")
fun <T> launchRequest(owner: LaunchUtils, scope: CoroutineScope, block: suspend CoroutineScope.() -> T) = owner.launchSafety(scope, block)
fun <T> launchCatching(owner: LaunchUtils, scope: CoroutineScope, block: suspend CoroutineScope.() -> T) = owner.launchSafety(scope, block)

/** A job in this scope whose failure is printed and passed to its error listeners, never thrown. */
fun <T> CoroutineScope.launchSafety(block: suspend CoroutineScope.() -> T): CallbackCoroutine<T> {
    val job = CallbackCoroutine<T>(newCoroutineContext(EmptyCoroutineContext))
    job.start(CoroutineStart.DEFAULT, job, block)
    return job
}

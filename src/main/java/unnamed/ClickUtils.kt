package unnamed

import android.os.SystemClock
import android.view.View

/**
 * The app's click listeners under the names and method names their callers use. All drop a click
 * that comes 0 to 500 ms after the last handled one of the same listener, the rule of
 * WindowInsetsHelper2.ThrottledClickListener.
 */
object ClickUtils {
    /** Hands the clicked view on as [V]. */
    abstract class ClickListener<V : View> : View.OnClickListener {
        private var lastClickTime = 0L

        final override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // A dropped click does not move the window.
            if (now - lastClickTime in 0..500) return
            lastClickTime = now
            @Suppress("UNCHECKED_CAST")
            onThrottledClick(v as V)
        }

        abstract fun onThrottledClick(v: V)
    }

    abstract class ThrottledClickListener : unnamed.ThrottledClickListener()

    abstract class OnSingleClickListener : ClickListener<View>() {
        final override fun onThrottledClick(v: View) = onSingleClick(v)
        abstract fun onSingleClick(view: View)
    }

    abstract class ViewClickListener : ClickListener<View>() {
        final override fun onThrottledClick(v: View) = onViewClick(v)
        abstract fun onViewClick(view: View)
    }
}

/** Either a subclass overrides onThrottledClick, or the throttled clicks go on to [listener]. */
open class ThrottledClickListener(private val listener: View.OnClickListener? = null) : ClickUtils.ClickListener<View>() {
    override fun onThrottledClick(v: View) {
        listener?.onClick(v)
    }
}

typealias ButtonClickListener = ThrottledClickListener
typealias WrappedClickListener = ThrottledClickListener
typealias DelegatingClickListener = ThrottledClickListener
typealias ClickListenerWrapper = ThrottledClickListener

object ClickHelper {
    abstract class ThrottledClickListener : unnamed.ThrottledClickListener()
    abstract class OnSingleClickListener : ClickUtils.OnSingleClickListener()
    abstract class ViewClickListener : ClickUtils.ViewClickListener()
}

object ClickListeners {
    abstract class ThrottledClickListener : unnamed.ThrottledClickListener()
}

object ClickHandler {
    abstract class ClickListener : ClickUtils.ViewClickListener()
}

object ViewClickHelper {
    abstract class ClickListener : ClickUtils.ViewClickListener()
}

object ClickThrottle {
    abstract class SingleClickListener : ClickUtils.OnSingleClickListener()
}

object ThrottleClickHelper {
    abstract class ThrottledClickListener : unnamed.ThrottledClickListener()
}

object ViewClicks {
    abstract class ThrottledClickListener : unnamed.ThrottledClickListener()
}

/*
 * Wraps a view's existing touch listener. On ACTION_UP, while both views are still reachable, it
 * reports them to the tracking sink. It then forwards every event to the listener captured at
 * construction.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

/**
 * 触摸事件监听器：抬起时上报事件，并转发给原有监听器
 */
internal class DelegateTouchListener(
        private val callback: TrackingSink,
        view: View,
        delegate: View
) : View.OnTouchListener {
    
    /**
     * Weak references keep the listener from holding the views alive. Once the views are
     * collected, reporting stops but forwarding continues.
     */
    private val primaryViewRef = WeakReference(view)
    private val secondaryViewRef = WeakReference(delegate)
    /**
     * The listener is read once here, so later changes to it are not seen.
     */
    private val delegate = ViewTreeUtils.getExistingOnTouchListener(delegate)
    
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val primaryView = primaryViewRef.get()
        val secondaryView = secondaryViewRef.get()
        
        if (primaryView != null && secondaryView != null && event.action == MotionEvent.ACTION_UP) {
            // 记录触摸事件
            ViewEventReporter.report(callback, primaryView, secondaryView)
        }
        
        // 转发给原始监听器
        return delegate?.onTouch(v, event) == true
    }
}

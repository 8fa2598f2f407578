/*
 * Turns an upward swipe on the target view into an animated slide out of view. onTouch passes
 * every event to a GestureDetector that is created on the first touch. Its listener records where
 * a press began, dismisses on a fast upward fling, and also dismisses on a tap-up that ended far
 * enough above its start. dismiss stops any running animation, clears the shared animating flag,
 * and slides the view up by its own height over 300 ms before running DismissEndAction.
 */
package unnamed

import android.content.res.Resources
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

class SwipeDismissTouchListener(
    val target: View,
    private val animating: AtomicBoolean
) : View.OnTouchListener {
    /**
     * Raw screen Y of the last press, read by onSingleTapUp.
     */
    var startY: Float = 0f

    private val listenerLazy = lazy {
        object : GestureDetector.SimpleOnGestureListener() {
            /**
             * Returning true claims the gesture, so later events of it keep arriving.
             */
            override fun onDown(e: MotionEvent): Boolean {
                startY = e.rawY
                return true
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // Negative velocity is upward, in pixels per second, so only upward flings faster
                // than 800 px/s dismiss.
                return if (velocityY < -800f) {
                    dismiss()
                    true
                } else false
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val endY = e.rawY
                val delta = endY - startY
                // The threshold is 50 dp in pixels. At density 2.0 it is -100 + 0.5 = -99.5, so
                // the finger must have risen more than 99.5 px.
                if (delta < -50 * Resources.getSystem().displayMetrics.density + 0.5f) {
                    dismiss()
                }
                return super.onSingleTapUp(e)
            }
        }
    }

    private val detectorLazy = lazy { GestureDetector(target.context, listenerLazy.value) }

    fun dismiss() {
        target.run {
            animate().cancel()
            animating.set(false)
            // Moving up by the view's own height places its bottom edge where its top edge was.
            animate()
                .translationY(-height.toFloat())
                .setDuration(300)
                .withEndAction(DismissEndAction(this@SwipeDismissTouchListener))
                .start()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return detectorLazy.value.onTouchEvent(event)
    }
}

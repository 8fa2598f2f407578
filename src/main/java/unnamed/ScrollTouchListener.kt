package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.tellevia.talky.ui.activity.AiImageActivity

/** A touch on the form's background clears the focused field; the touch still scrolls. */
class ScrollTouchListener(private val activity: AiImageActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) activity.currentFocus?.clearFocus()
        return false
    }
}

/*
 * Forwards every touch on the attached view to ColorSeekView.handleTouch for the stored view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tellevia.talky.widget.ColorSeekView;

public final class ColorSeekTouchListener implements View.OnTouchListener {
    public final ColorSeekView view;

    public ColorSeekTouchListener(ColorSeekView colorSeekView) {
        this.view = colorSeekView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ColorSeekView.handleTouch(this.view, motionEvent);
        // Returning true consumes the event, so no other handler sees it.
        return true;
    }
}

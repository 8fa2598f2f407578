/*
 * Gesture callbacks for a zoomable image held by a PhotoAttacher. A double tap changes the scale
 * at the tap point: from below mid it goes to mid, from mid up to max, and otherwise back to min.
 * A confirmed single tap first notifies any click listener and stops a running fling. It then
 * reports whether the tap landed inside the drawable's on-screen bounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final PhotoAttacher attacher;

    public DoubleTapListener(PhotoAttacher photoAttacher) {
        this.attacher = photoAttacher;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        try {
            PhotoAttacher photoAttacher = this.attacher;
            // Example with min 1, mid 1.75 and max 3: a scale of 1.2 goes to 1.75, 2 goes to 3,
            // and 3 goes back to 1.
            float scale = photoAttacher.getScale();
            float x = e.getX();
            float y = e.getY();
            // Cycle through mid, max and back to min scale
            if (scale < photoAttacher.midScale) {
                photoAttacher.setScale(photoAttacher.midScale, x, y, true);
            } else if (scale >= photoAttacher.midScale && scale < photoAttacher.maxScale) {
                photoAttacher.setScale(photoAttacher.maxScale, x, y, true);
            } else {
                photoAttacher.setScale(photoAttacher.minScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        // The double tap is always reported as consumed, even when setScale threw the caught
        // exception.
        return true;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTapEvent(MotionEvent ev) {
        // Returning false leaves the intermediate events of a double tap unhandled here.
        return false;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        RectF rect;
        PhotoAttacher photoAttacher = this.attacher;
        ImageView imageView = photoAttacher.imageView;
        View.OnClickListener onClickListener = photoAttacher.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(imageView);
        }
        // Any fling in progress is stopped before the bounds are computed.
        photoAttacher.cancelFling();
        Matrix displayMatrix = photoAttacher.getDisplayMatrix();
        RectF rectF = photoAttacher.tempRect;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            rect = rectF;
            // The drawable's intrinsic size, mapped through the display matrix, gives its current
            // on-screen rectangle. The attacher's shared tempRect is reused for this instead of a
            // new RectF.
            rect.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            displayMatrix.mapRect(rect);
        } else {
            rect = null;
        }
        float x = e.getX();
        float y = e.getY();
        // With no drawable, or with a tap outside the mapped rectangle, the method returns false,
        // even though the click listener has already run.
        if (rect == null || !rect.contains(x, y)) {
            return false;
        }
        rect.width();
        rect.height();
        return true;
    }
}

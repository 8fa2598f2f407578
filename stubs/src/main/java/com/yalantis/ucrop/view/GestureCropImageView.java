// Stand-in for uCrop's GestureCropImageView: a CropImageView that the user pans with one finger
// and zooms with two (when scaling is enabled), the picture always covering the crop rectangle.
// Rotation gestures are not supported; the rotate flag is only kept.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureCropImageView extends CropImageView {
    /** How far past the covering zoom the picture may be zoomed in. */
    private static final float MAX_ZOOM = 10f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;
    private boolean scaleEnabled = true;
    private boolean rotateEnabled = true;
    private float coveringScale;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float limit = coveringScale * MAX_ZOOM;
                if (coveringScale > 0 && getCurrentScale() * factor > limit) {
                    factor = limit / getCurrentScale();
                }
                postScale(factor, detector.getFocusX(), detector.getFocusY());
                keepImageCoveringCropRect();
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                keepImageCoveringCropRect();
                return true;
            }
        });
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    @Override
    protected void fitImageToCropRect() {
        super.fitImageToCropRect();
        coveringScale = getCurrentScale();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getViewBitmap() == null) {
            return super.onTouchEvent(event);
        }
        // Each step is clamped at once so the picture keeps covering the crop rectangle. uCrop
        // instead lets it drift during the gesture and animates it back when the finger lifts, and
        // it also zooms on double tap, which is not handled here.
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        if (!scaleDetector.isInProgress()) {
            panDetector.onTouchEvent(event);
        }
        return true;
    }
}

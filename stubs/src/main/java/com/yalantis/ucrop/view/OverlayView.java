// Stand-in for uCrop's OverlayView: draws the crop frame (of the crop view's aspect ratio,
// centred inside this view's padding), dims what lies outside it, and optionally a 3x3 grid.
// UCropView hands the frame to its GestureCropImageView as the crop rectangle.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame cannot be dragged or resized, since no touch handling is overridden. uCrop's freestyle
 * crop mode does allow this.
 */
public class OverlayView extends View {
    /** Told each new crop frame, in this view's coordinates. */
    interface CropRectListener {
        void onCropRectUpdated(RectF cropRect);
    }

    private final RectF cropViewRect = new RectF();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private float targetAspectRatio;
    private boolean showCropGrid = true;
    private CropRectListener cropRectListener;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Colours and stroke widths are fixed here: attrs are not read and there are no setters.
        // uCrop lets the dimmed, frame and grid colours and widths be styled and changed.
        dimPaint.setColor(0x8C000000);
        dimPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(Math.max(1f, density));
        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(Math.max(1f, density / 2f));
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        invalidate();
    }

    /** Width over height of the frame; 0 (or any value that is not positive and finite) fills the padded area. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        updateCropViewRect();
    }

    /** The crop frame in this view's coordinates; empty before layout. */
    public RectF getCropViewRect() {
        return new RectF(cropViewRect);
    }

    void setCropRectListener(CropRectListener listener) {
        this.cropRectListener = listener;
        if (!cropViewRect.isEmpty()) {
            listener.onCropRectUpdated(new RectF(cropViewRect));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateCropViewRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) {
            return;
        }
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimPath.addRect(cropViewRect, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        if (showCropGrid) {
            for (int i = 1; i < 3; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / 3f;
                float y = cropViewRect.top + cropViewRect.height() * i / 3f;
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, gridPaint);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, gridPaint);
            }
        }
        canvas.drawRect(cropViewRect, framePaint);
    }

    private void updateCropViewRect() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingRight() - left;
        float height = getHeight() - getPaddingBottom() - top;
        RectF frame = new RectF();
        if (width > 0 && height > 0) {
            float frameWidth = width;
            float frameHeight = height;
            if (targetAspectRatio > 0 && !Float.isInfinite(targetAspectRatio)) {
                if (width / height > targetAspectRatio) {
                    frameWidth = height * targetAspectRatio;
                } else {
                    frameHeight = width / targetAspectRatio;
                }
            }
            float frameLeft = left + (width - frameWidth) / 2f;
            float frameTop = top + (height - frameHeight) / 2f;
            frame.set(frameLeft, frameTop, frameLeft + frameWidth, frameTop + frameHeight);
        }
        if (!frame.equals(cropViewRect)) {
            cropViewRect.set(frame);
            invalidate();
            if (cropRectListener != null && !frame.isEmpty()) {
                cropRectListener.onCropRectUpdated(new RectF(frame));
            }
        }
    }
}

// Stand-in for uCrop's CropImageView: a TransformImageView with a crop rectangle of a target
// aspect ratio. The picture is kept covering the crop rectangle; cropAndSaveImage cuts out what
// the rectangle shows, scales it down to the maximum result size, and writes it to the output
// Uri given to setImageUri. Without a laid-out crop rectangle it cuts the centred largest part
// of the picture that has the target ratio.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends TransformImageView {
    /** A target ratio of 0 means the ratio of the loaded picture. */
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;

    /** Told the ratio actually used, so an overlay can draw the matching frame. */
    interface AspectRatioListener {
        void onAspectRatioChanged(float aspectRatio);
    }

    private final RectF cropRect = new RectF();
    private float targetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;
    private AspectRatioListener aspectRatioListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    /** Width over height of the crop; 0 (or any value that is not positive and finite) uses the picture's own. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        notifyAspectRatio();
    }

    /** Largest width of the saved image; 0 for no limit. */
    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    /** Largest height of the saved image; 0 for no limit. */
    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    /** The crop rectangle in this view's coordinates; the picture is fitted to cover it. */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        fitImageToCropRect();
    }

    void setAspectRatioListener(AspectRatioListener listener) {
        this.aspectRatioListener = listener;
        notifyAspectRatio();
    }

    /**
     * Crops and saves. The result reaches callback on the main thread: onBitmapCropped with the
     * output Uri and the saved size, or onCropFailure.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality,
            BitmapCropCallback callback) {
        try {
            Bitmap source = getViewBitmap();
            Uri output = getImageOutputUri();
            if (source == null) {
                throw new IllegalStateException("No image loaded");
            }
            if (output == null) {
                throw new IllegalStateException("No output Uri");
            }
            RectF area = cropAreaInBitmap(source);
            int x = Math.max(0, Math.round(area.left));
            int y = Math.max(0, Math.round(area.top));
            int width = Math.min(source.getWidth() - x, Math.round(area.width()));
            int height = Math.min(source.getHeight() - y, Math.round(area.height()));
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("Empty crop area");
            }
            float scale = 1f;
            if (maxResultImageSizeX > 0) {
                scale = Math.min(scale, maxResultImageSizeX / (float) width);
            }
            if (maxResultImageSizeY > 0) {
                scale = Math.min(scale, maxResultImageSizeY / (float) height);
            }
            Bitmap cropped = Bitmap.createBitmap(source, x, y, width, height);
            if (scale < 1f) {
                int scaledWidth = Math.max(1, Math.round(width * scale));
                int scaledHeight = Math.max(1, Math.round(height * scale));
                Bitmap scaled = Bitmap.createScaledBitmap(cropped, scaledWidth, scaledHeight, true);
                if (scaled != cropped && cropped != source) {
                    cropped.recycle();
                }
                cropped = scaled;
            }
            try (OutputStream out = openOutput(output)) {
                if (!cropped.compress(compressFormat, compressQuality, out)) {
                    throw new IOException("Cannot encode the cropped image");
                }
            }
            int resultWidth = cropped.getWidth();
            int resultHeight = cropped.getHeight();
            if (cropped != source) {
                cropped.recycle();
            }
            mainHandler.post(() -> callback.onBitmapCropped(output, x, y, resultWidth, resultHeight));
        } catch (Exception | OutOfMemoryError e) {
            mainHandler.post(() -> callback.onCropFailure(e));
        }
    }

    @Override
    protected void onImageLoaded() {
        notifyAspectRatio();
    }

    @Override
    protected void onImageLaidOut() {
        fitImageToCropRect();
    }

    /** The ratio in use: the target one, or the picture's own. 0 while neither is known. */
    protected float effectiveAspectRatio() {
        if (targetAspectRatio > 0 && !Float.isInfinite(targetAspectRatio)) {
            return targetAspectRatio;
        }
        Bitmap bitmap = getViewBitmap();
        if (bitmap != null && bitmap.getHeight() > 0) {
            return bitmap.getWidth() / (float) bitmap.getHeight();
        }
        return 0f;
    }

    /** The crop rectangle, or an empty one before it is laid out. */
    protected RectF getCropRect() {
        return cropRect;
    }

    /** Scales and moves the picture so it covers the crop rectangle, centred on it. */
    protected void fitImageToCropRect() {
        Bitmap bitmap = getViewBitmap();
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        currentImageMatrix.reset();
        currentImageMatrix.postScale(scale, scale);
        currentImageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2f,
                cropRect.centerY() - bitmap.getHeight() * scale / 2f);
        setImageMatrix(currentImageMatrix);
    }

    /** Zooms in and moves the picture as little as needed for it to cover the crop rectangle again. */
    protected void keepImageCoveringCropRect() {
        Bitmap bitmap = getViewBitmap();
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        RectF shown = shownImageRect(bitmap);
        float cover = Math.max(cropRect.width() / shown.width(), cropRect.height() / shown.height());
        if (cover > 1f) {
            currentImageMatrix.postScale(cover, cover, cropRect.centerX(), cropRect.centerY());
            shown = shownImageRect(bitmap);
        }
        float dx = 0f;
        float dy = 0f;
        if (shown.left > cropRect.left) {
            dx = cropRect.left - shown.left;
        } else if (shown.right < cropRect.right) {
            dx = cropRect.right - shown.right;
        }
        if (shown.top > cropRect.top) {
            dy = cropRect.top - shown.top;
        } else if (shown.bottom < cropRect.bottom) {
            dy = cropRect.bottom - shown.bottom;
        }
        currentImageMatrix.postTranslate(dx, dy);
        setImageMatrix(currentImageMatrix);
    }

    private RectF shownImageRect(Bitmap bitmap) {
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentImageMatrix.mapRect(shown);
        return shown;
    }

    /** The crop rectangle mapped into the picture's pixels, or the centred default. */
    private RectF cropAreaInBitmap(Bitmap bitmap) {
        Matrix inverse = new Matrix();
        if (!cropRect.isEmpty() && currentImageMatrix.invert(inverse)) {
            RectF area = new RectF(cropRect);
            inverse.mapRect(area);
            if (area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
                return area;
            }
        }
        float ratio = effectiveAspectRatio();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (ratio > 0) {
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float left = (bitmap.getWidth() - width) / 2f;
        float top = (bitmap.getHeight() - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }

    private void notifyAspectRatio() {
        if (aspectRatioListener != null) {
            aspectRatioListener.onAspectRatioChanged(effectiveAspectRatio());
        }
    }
}

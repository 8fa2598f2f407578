// Stand-in for uCrop's TransformImageView: an image view that loads a picture from a Uri
// (downsampled to a workable size, turned upright from its EXIF orientation) and shows it
// through a matrix that subclasses pan and zoom. Load results reach the TransformImageListener
// on the main thread.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TransformImageView extends ImageView {
    /** Longest side, in pixels, that a loaded picture is downsampled to at most. */
    private static final int MAX_BITMAP_SIZE = 4096;

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final Matrix currentImageMatrix = new Matrix();

    private TransformImageListener transformImageListener;
    private Bitmap bitmap;
    private Uri imageOutputUri;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.transformImageListener = listener;
    }

    /**
     * Loads the picture at imageUri; outputUri is where a later crop is saved. The result reaches
     * the listener's onLoadComplete or onLoadFailure, posted to the main thread.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        imageOutputUri = outputUri;
        Bitmap loaded;
        try {
            loaded = decode(imageUri);
        } catch (Exception e) {
            mainHandler.post(() -> {
                if (transformImageListener != null) {
                    transformImageListener.onLoadFailure(e);
                }
            });
            return;
        }
        bitmap = loaded;
        setImageBitmap(loaded);
        onImageLoaded();
        if (getWidth() > 0 && getHeight() > 0) {
            onImageLaidOut();
        }
        mainHandler.post(() -> {
            if (transformImageListener != null) {
                transformImageListener.onLoadComplete();
            }
        });
    }

    protected Uri getImageOutputUri() {
        return imageOutputUri;
    }

    /** The loaded picture, or null before a successful setImageUri. */
    public Bitmap getViewBitmap() {
        return bitmap;
    }

    /** Zoom of the shown picture relative to its loaded pixels. */
    protected float getCurrentScale() {
        float[] values = new float[9];
        currentImageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    protected void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(currentImageMatrix);
            if (transformImageListener != null) {
                transformImageListener.onScale(getCurrentScale());
            }
        }
    }

    protected void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            currentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(currentImageMatrix);
        }
    }

    /** Called once a picture is loaded, before it is laid out. */
    protected void onImageLoaded() {
    }

    /** Called when a loaded picture and this view's size are both known. */
    protected void onImageLaidOut() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && bitmap != null) {
            onImageLaidOut();
        }
    }

    /** Opens a Uri for reading; file Uris are read directly. */
    protected InputStream openInput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    /** Opens a Uri for writing (truncating it); file Uris are written directly. */
    protected OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        OutputStream out = getContext().getContentResolver().openOutputStream(uri, "wt");
        if (out == null) {
            throw new IOException("Cannot open " + uri);
        }
        return out;
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No image Uri");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_BITMAP_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = openInput(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode " + uri);
        }
        int rotation = 0;
        boolean flipped = false;
        try (InputStream in = openInput(uri)) {
            ExifInterface exif = new ExifInterface(in);
            rotation = exif.getRotationDegrees();
            flipped = exif.isFlipped();
        } catch (IOException | RuntimeException ignored) {
            // No readable EXIF: the picture is shown as stored.
        }
        if (rotation == 0 && !flipped) {
            return decoded;
        }
        Matrix upright = new Matrix();
        if (flipped) {
            upright.postScale(-1f, 1f);
        }
        upright.postRotate(rotation);
        Bitmap turned = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), upright, true);
        if (turned != decoded) {
            decoded.recycle();
        }
        return turned;
    }
}

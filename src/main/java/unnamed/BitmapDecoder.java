/*
 * Acts as a no-argument function whose work depends on kind. Kind 0 decodes an image from a
 * BitmapDecodeJob into a DrawableHolder, and any other kind builds an inner GroupAdapter of the
 * target FreshGroupActivity. The decode path reads one PeekableInput three times: a bounds-only
 * pass for size and MIME type, an optional peek for EXIF orientation, and the real decode. Between
 * the passes it derives the bitmap config, sample size and density scaling from the request
 * options. It then mirrors or rotates the result and wraps it with a flag saying whether it was
 * downsampled or scaled.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import androidx.exifinterface.media.ExifInterface;

import com.tellevia.talky.ui.activity.group.FreshGroupActivity;

import java.util.Set;

public final class BitmapDecoder implements NoArgFunction {
    /**
     * Selects the branch in invoke. A value of 0 means target is a BitmapDecodeJob, and any other
     * value means target is a FreshGroupActivity.
     */
    public final int kind;
    public final Object target;

    public BitmapDecoder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    BitmapDecodeJob job = (BitmapDecodeJob) this.target;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    ImageRequestOptions requestOptions = job.options;
                    ImageInput imageInput = job.source;
                    // Read errors from the source are captured in errorSource.exception, so they
                    // are checked explicitly and rethrown after each pass.
                    BitmapDecodeJob.ErrorTrackingSource errorSource = new BitmapDecodeJob.ErrorTrackingSource(imageInput.source());
                    PeekableInput input = new PeekableInput(errorSource);
                    // The bounds-only pass fills outWidth, outHeight and outMimeType without
                    // allocating pixels. It reads from a peek, so the same bytes stay available
                    // for the later passes.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(new PeekableInputStream(input.peek()), null, options);
                    Exception exception = errorSource.exception;
                    if (exception != null) {
                        throw exception;
                    }
                    options.inJustDecodeBounds = false;
                    Paint paint = SharedPaints.sharedPaint;
                    String mimeType = options.outMimeType;
                    Set<String> supportedTypes = ExifSupport.supportedMimeTypes;
                    ExifOrientation orientation;
                    // EXIF orientation is read only for MIME types in
                    // ExifSupport.supportedMimeTypes. A null type, meaning the bounds pass could
                    // not identify the format, falls back to no rotation and no flip.
                    if (mimeType != null && ExifSupport.supportedMimeTypes.contains(mimeType)) {
                        Object bitsPerSampleRgb = ExifInterface.BITS_PER_SAMPLE_RGB;
                        ExifInterface exif = new ExifInterface(new ExifSourceStream(new PeekableInputStream(input.peek())));
                        orientation = new ExifOrientation(exif.isFlipped(), exif.getRotationDegrees());
                    } else {
                        orientation = ExifOrientation.NONE;
                    }
                    int rotation = orientation.rotationDegrees;
                    boolean flipped = orientation.flipped;
                    exception = errorSource.exception;
                    if (exception != null) {
                        throw exception;
                    }
                    options.inMutable = false;
                    int sdk = Build.VERSION.SDK_INT;
                    // Color space requests are applied only on API 26 and later.
                    if (sdk >= 26) {
                        ColorSpace colorSpace = requestOptions.colorSpace;
                        if (colorSpace != null) {
                            ColorSpaceHelper.setColorSpace(options, colorSpace);
                        }
                    }
                    boolean premultiplied = requestOptions.allowHardware;
                    Context context = requestOptions.context;
                    TargetSize size = requestOptions.sizeResolver;
                    options.inPremultiplied = premultiplied;
                    Bitmap.Config config = requestOptions.config;
                    // Rotated or flipped images are redrawn onto a new bitmap through a Canvas
                    // further down. For that case an unset or hardware config is replaced by
                    // ARGB_8888.
                    if ((flipped || rotation > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // When premultipliedAlpha is set, an ARGB_8888 request for a JPEG, which has
                    // no alpha channel, drops to RGB_565. That halves the bytes per pixel.
                    if (requestOptions.premultipliedAlpha && config == Bitmap.Config.ARGB_8888 && NullSafeEquals.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // A source that the bounds pass reported as RGBA_F16 keeps that format unless
                    // HARDWARE was chosen. Otherwise the config chosen above is used.
                    options.inPreferredConfig = sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                            && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
                    ImageInput.Info info = imageInput.metadata();
                    // Resource images requested at original size skip the sample-size math.
                    // Instead they scale from the resource's density to the screen density.
                    if (info instanceof ResourceInfo && NullSafeEquals.areEqual(size, TargetSize.ORIGINAL)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((ResourceInfo) info).density;
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    } else {
                        int outWidth = options.outWidth;
                        // A non-positive width or height from the bounds pass means the size is
                        // unknown. In that case the image decodes with no sampling and no scaling.
                        if (outWidth > 0) {
                            int outHeight = options.outHeight;
                            if (outHeight > 0) {
                                // Quarter-turn rotations swap the stored dimensions, so targets
                                // are compared against the upright size. A stored 4000x3000 image
                                // rotated 90 degrees is treated as 3000x4000.
                                int srcWidth = rotation != 90 && rotation != 270 ? outWidth : outHeight;
                                int srcHeight = rotation != 90 && rotation != 270 ? outHeight : outWidth;
                                ScaleMode scale = requestOptions.precision;
                                int dstWidth = NullSafeEquals.areEqual(size, TargetSize.ORIGINAL) ? srcWidth : SizeMath.toPixels(size.width, scale);
                                int dstHeight = NullSafeEquals.areEqual(size, TargetSize.ORIGINAL) ? srcHeight : SizeMath.toPixels(size.height, scale);
                                // highestOneBit rounds each source-to-target ratio down to a power
                                // of two. For a 4000 px source, a 1000 px target gives 4 and a
                                // 1500 px target gives highestOneBit(2), which is 2.
                                int widthFactor = Integer.highestOneBit(srcWidth / dstWidth);
                                int heightFactor = Integer.highestOneBit(srcHeight / dstHeight);
                                int ordinal = scale.ordinal();
                                int sampleSize;
                                // Ordinal 0 takes the smaller factor, so the decoded image still
                                // covers the target in both dimensions. Ordinal 1 takes the larger
                                // factor, so the image fits inside the target. Any other ordinal
                                // goes to CoroutineErrors.fail.
                                if (ordinal == 0) {
                                    sampleSize = Math.min(widthFactor, heightFactor);
                                } else if (ordinal == 1) {
                                    sampleSize = Math.max(widthFactor, heightFactor);
                                } else {
                                    CoroutineErrors.fail();
                                    return null;
                                }
                                // A target larger than the source makes the integer ratio 0, and
                                // highestOneBit(0) is 0, so the sample size is clamped to 1.
                                if (sampleSize < 1) {
                                    sampleSize = 1;
                                }
                                options.inSampleSize = sampleSize;
                                double sample = sampleSize;
                                // These are ratios of the target size to the sampled size. A 4000
                                // px source sampled by 2 is 2000 px, so a 1500 px target gives
                                // 0.75.
                                double widthRatio = dstWidth / (srcWidth / sample);
                                double heightRatio = dstHeight / (srcHeight / sample);
                                int scaleOrdinal = scale.ordinal();
                                double scaleFactor;
                                // Ordinal 0 takes the larger ratio so the image fills the target,
                                // and ordinal 1 takes the smaller so it fits. This mirrors the
                                // sample-size choice above.
                                if (scaleOrdinal == 0) {
                                    scaleFactor = Math.max(widthRatio, heightRatio);
                                } else if (scaleOrdinal == 1) {
                                    scaleFactor = Math.min(widthRatio, heightRatio);
                                } else {
                                    CoroutineErrors.fail();
                                    return null;
                                }
                                // When allowRgb565 is set, the factor is capped at 1.0, so the
                                // image is never enlarged beyond its sampled size.
                                if (requestOptions.allowRgb565 && scaleFactor > 1.0) {
                                    scaleFactor = 1.0;
                                }
                                boolean unscaled = scaleFactor == 1.0;
                                options.inScaled = !unscaled;
                                if (!unscaled) {
                                    // The factor becomes an inTargetDensity/inDensity ratio with
                                    // Integer.MAX_VALUE on one side to keep precision. A factor of
                                    // 2 sets inDensity to about 1.07e9 with MAX_VALUE as the
                                    // target. A factor of 0.75 sets inDensity to MAX_VALUE and
                                    // inTargetDensity to about 1.61e9.
                                    if (scaleFactor > 1.0) {
                                        options.inDensity = Rounding.roundToInt(2.147483647E9 / scaleFactor);
                                        options.inTargetDensity = Integer.MAX_VALUE;
                                    } else {
                                        options.inDensity = Integer.MAX_VALUE;
                                        options.inTargetDensity = Rounding.roundToInt(2.147483647E9 * scaleFactor);
                                    }
                                }
                            } else {
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }
                    Bitmap bitmap;
                    // The final decode consumes the input itself rather than a peek. On a throw,
                    // the input is closed quietly with that throwable and the throwable is
                    // rethrown. On success, the input is closed before the captured read error is
                    // checked.
                    try {
                        bitmap = BitmapFactory.decodeStream(new PeekableInputStream(input), null, options);
                    } catch (Throwable throwable) {
                        CommonUtils.closeQuietly(input, throwable);
                        throw throwable;
                    }
                    input.close();
                    exception = errorSource.exception;
                    if (exception != null) {
                        throw exception;
                    }
                    DrawableHolder holder;
                    if (bitmap != null) {
                        // Setting the bitmap density to the screen density keeps the drawable from
                        // being rescaled by density when drawn.
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (flipped || rotation > 0) {
                            // The matrix mirrors first and then rotates, both about the center.
                            // The mapped bounds can then sit at negative coordinates, so they are
                            // translated back to the origin.
                            Matrix matrix = new Matrix();
                            float centerX = bitmap.getWidth() / 2.0F;
                            float centerY = bitmap.getHeight() / 2.0F;
                            if (flipped) {
                                matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                            }
                            if (rotation > 0) {
                                matrix.postRotate(rotation, centerX, centerY);
                            }
                            RectF bounds = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
                            matrix.mapRect(bounds);
                            float left = bounds.left;
                            if (left != 0.0F || bounds.top != 0.0F) {
                                matrix.postTranslate(-left, -bounds.top);
                            }
                            Bitmap transformed;
                            // Quarter-turn rotations swap width and height for the output bitmap,
                            // and a null config falls back to ARGB_8888.
                            if (rotation != 90 && rotation != 270) {
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            } else {
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(),
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            }
                            new Canvas(transformed).drawBitmap(bitmap, matrix, SharedPaints.sharedPaint);
                            // The source bitmap is recycled once it has been drawn, so only the
                            // transformed copy is used from here on.
                            bitmap.recycle();
                            bitmap = transformed;
                        }
                        Resources resources = context.getResources();
                        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                        // The flag is true when the decode subsampled or density-scaled the image,
                        // so the result is not at source resolution.
                        boolean sampled = options.inSampleSize > 1 || options.inScaled;
                        holder = new DrawableHolder(drawable, sampled);
                    } else {
                        // A null bitmap with no captured read error means the bytes could not be
                        // decoded as an image. It is reported through StateChecks.fail.
                        StateChecks.fail("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        holder = null;
                    }
                    return holder;
                }
                default: {
                    // Any kind other than 0 returns a new inner GroupAdapter bound to the
                    // FreshGroupActivity target.
                    FreshGroupActivity freshGroupActivity = (FreshGroupActivity) this.target;
                    int position = FreshGroupActivity.DEFAULT_POSITION;
                    return freshGroupActivity.new GroupAdapter();
                }
            }
        } catch (Throwable throwable) {
            // Throwables, including checked exceptions captured from the source, propagate
            // unchanged even though invoke declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

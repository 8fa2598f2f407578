// Stand-in for uCrop's UCrop: the intent extra keys and result codes of a crop screen, and the
// readers of its result intent. The app runs its own crop screen (on UCropView), which reads
// and writes these extras.
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.IntentCompat;

public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";

    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";

    private UCrop() {
    }

    /** The Uri the cropped image was written to, or null. */
    public static Uri getOutput(Intent intent) {
        return IntentCompat.getParcelableExtra(intent, EXTRA_OUTPUT_URI, Uri.class);
    }

    /** Width in pixels of the cropped image, or -1 when not given. */
    public static int getOutputImageWidth(Intent intent) {
        return intent.getIntExtra(EXTRA_OUTPUT_IMAGE_WIDTH, -1);
    }

    /** Height in pixels of the cropped image, or -1 when not given. */
    public static int getOutputImageHeight(Intent intent) {
        return intent.getIntExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, -1);
    }

    /** The error of a RESULT_ERROR result, or null. */
    public static Throwable getError(Intent intent) {
        return IntentCompat.getSerializableExtra(intent, EXTRA_ERROR, Throwable.class);
    }
}

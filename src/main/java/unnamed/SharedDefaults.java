/*
 * Holds shared constants and reusable objects; as interface fields, all are public static final
 * and are built once when the interface initializes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface SharedDefaults {

    /**
     * These PointF instances are mutable and shared by every user, so values written by one caller
     * are visible to others.
     */
    PointF scratchPointA = new PointF();
    PointF scratchPointB = new PointF();
    Float textSizeLarge = 15f;
    Float textSizeMedium = 16f;
    Float textSizeSmall = 17f;
    PointF scratchPointC = new PointF();
    PointF scratchPointD = new PointF();
    Float zeroFloat = 0f;
     PointF scratchPointE = new PointF();
    SharedHelper sharedHelper = new SharedHelper();
    Float unitScale = 1f;
    /**
     * Both aliases refer to the same boxed Float as zeroFloat.
     */
    Float zeroValue = zeroFloat;
    Float zeroValueCopy = zeroValue;
    Float spacingSmall = 2f;
    Float spacingMedium = 3f;
    Float spacingLarge = 4f;
    Float radiusSmall = 5f;
    Float radiusMedium = 6f;
    Float radiusLarge = 7f;
    Float strokeSmall = 8f;
    Float strokeMedium = 9f;
    Float strokeLarge = 10f;
    Float alphaLow = 11f;
    Float alphaMediumLow = 12f;
    Float alphaMedium = 12.1f;
    Float alphaHigh = 13f;
    Float alphaFull = 14f;
    Float textSizeLargeCopy = textSizeLarge;
    Float textSizeMediumCopy = textSizeMedium;
    Float textSizeSmallCopy = textSizeSmall;
    Float textSizeXLarge = 18f;
    ColorFilter grayFilter = new android.graphics.ColorFilter(); // 색상 필터
    Integer[] emptyIntegerArray = new Integer[0]; // 정수형 빈 배열
   Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * Creating the bitmap runs during interface initialization; ALPHA_8 stores only an alpha
     * channel.
     */
    Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8); // 1x1, ALPHA_8
    String dynamicTextName = createDynamicTextName();
    static String createDynamicTextName() {
        return
                "dynamic_text";
    }

    /**
     * This is also a single mutable instance shared across all users.
     */
    Path clipPath = new Path();
}

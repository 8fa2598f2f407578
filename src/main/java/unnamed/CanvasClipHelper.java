/*
 * Wraps Canvas.clipOutRect, which removes the given rectangle from the canvas's current clip
 * region.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class CanvasClipHelper {
    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}

/*
 * Returns component index 1 of a Color, which is green in RGB color spaces.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils {
    public static float getGreen(Color color) {
        return color.getComponent(1);
    }
}

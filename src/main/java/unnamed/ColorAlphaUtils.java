/*
 * Returns component 3 of a Color, which is alpha for three-component color spaces such as sRGB.
 */
package unnamed;

import android.graphics.Color;

public final class ColorAlphaUtils {

  public static float alphaOf(Color color) {
    return color.getComponent(3);
  }
}

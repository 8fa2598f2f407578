package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaces {
    public static ColorSpace getSrgb() {
        // Returns the platform's named sRGB instance instead of building a color space.
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }
}

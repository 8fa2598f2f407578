/*
 * Maps a DynamicScheme to the MaterialDynamicColors.N0 result for that scheme, so the accessor can
 * be passed as a Function.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorFunction implements Function {
    @Override
    public final Object apply(Object object) {
        return MaterialDynamicColors.N0((DynamicScheme)object);
    }
}

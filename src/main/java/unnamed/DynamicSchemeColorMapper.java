/*
 * A Function that casts its argument to DynamicScheme and returns the color
 * MaterialDynamicColors.I0 gives for that scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeColorMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.I0((DynamicScheme) obj);
    }
}

/*
 * Function that casts its input to DynamicScheme and returns MaterialDynamicColors.g for it; any
 * other input type throws ClassCastException when applied.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class PrimaryColorMapper implements Function {
    public PrimaryColorMapper() {
    }

    @Override
    public Object apply(Object scheme) {
        return MaterialDynamicColors.g((DynamicScheme) scheme);
    }
}

/*
 * Function that casts its argument to a DynamicScheme and returns a single MaterialDynamicColors
 * lookup. A non-scheme argument throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeMapperThree implements Function {
    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.R1((DynamicScheme) scheme);
    }
}

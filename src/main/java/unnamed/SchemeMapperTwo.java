/*
 * Function mapping a DynamicScheme to one MaterialDynamicColors lookup. If the argument is not a
 * scheme, the cast throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeMapperTwo implements Function {
    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.d2((DynamicScheme) scheme);
    }
}

/*
 * Function that casts its argument to a DynamicScheme and returns one MaterialDynamicColors lookup
 * on it. Any other argument type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeMapperOne implements Function {
    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.r0((DynamicScheme) scheme);
    }
}

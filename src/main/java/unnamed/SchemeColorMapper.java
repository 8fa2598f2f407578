/*
 * Adapts the static call MaterialDynamicColors.q to a Function that takes a DynamicScheme; any
 * other argument type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.q((DynamicScheme) obj);
    }
}

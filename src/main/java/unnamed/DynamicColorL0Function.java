/*
 * Adapts MaterialDynamicColors.l0 to java.util.function.Function.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

    public final class DynamicColorL0Function implements Function {
        public final Object apply(Object obj) {
            // Any argument that is not a DynamicScheme throws ClassCastException here.
            DynamicScheme dynamicScheme = (DynamicScheme) obj;
            return MaterialDynamicColors.l0(dynamicScheme);
        }
    }

/*
 * Maps a DynamicScheme through one of two MaterialDynamicColors accessors, chosen by variant.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    public final int variant;

    public DynamicColorFunction2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object object) {
        // Variant 0 falls out of the switch and reaches n0, and every other value returns v0.
        switch (this.variant) {
            default: {
                return MaterialDynamicColors.v0((DynamicScheme)object);
            }
            case 0: 
        }
        return MaterialDynamicColors.n0((DynamicScheme)object);
    }
}

/*
 * Maps a DynamicScheme through one of two MaterialDynamicColors functions, chosen by the variant
 * given at construction: 0 selects l, and any other value selects C1.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {

    public final int variant;

    public DynamicColorFunction(int variant) {

        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {

        return this.variant == 0 ? MaterialDynamicColors.l((DynamicScheme) obj) : MaterialDynamicColors.C1((DynamicScheme) obj);

    }
}

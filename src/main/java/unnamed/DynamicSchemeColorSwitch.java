/*
 * A Function from a DynamicScheme to a MaterialDynamicColors color, picked by the index fixed at
 * construction: 0 selects n, and any other index, negative ones included, selects R.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeColorSwitch implements Function {
    public final int index;

    public DynamicSchemeColorSwitch(int i) {
        this.index=i;
    }

    @Override
    public final Object apply(Object obj) {
        switch(this.index) {
            case 0:
                return MaterialDynamicColors.n((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.R((DynamicScheme) obj);
        }
    }
}

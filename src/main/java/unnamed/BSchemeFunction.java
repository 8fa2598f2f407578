/*
 * Adapts MaterialDynamicColors.b to java.util.function.Function. Any input that is not a
 * DynamicScheme makes the cast throw.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class BSchemeFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return MaterialDynamicColors.b((DynamicScheme) obj);
    }
}

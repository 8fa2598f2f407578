/*
 * Adapts MaterialDynamicColors.l1 to a java.util.function.Function. The argument must be a
 * DynamicScheme or the cast throws.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction3 implements Function {
   @Override
   public final Object apply(Object scheme) {
      return MaterialDynamicColors.l1((DynamicScheme)scheme);
   }
}

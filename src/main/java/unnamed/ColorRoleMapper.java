/*
 * Adapts MaterialDynamicColors.a0 to a java.util.function.Function. The argument must be a
 * DynamicScheme or the cast throws.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorRoleMapper implements Function {
   @Override
   public final Object apply(Object scheme) {
      return MaterialDynamicColors.a0((DynamicScheme)scheme);
   }
}

/*
 * Function adapter that casts its argument to a DynamicScheme and returns MaterialDynamicColors.c
 * for it; any other argument type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorCFunction implements Function {
  @Override
  public final Object apply(Object dynamicScheme) {
    return MaterialDynamicColors.c((DynamicScheme) dynamicScheme);
  }
}

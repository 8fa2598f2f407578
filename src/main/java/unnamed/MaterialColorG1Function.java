/*
 * Function adapter that casts its argument to a DynamicScheme and returns MaterialDynamicColors.G1
 * for it; any other argument type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorG1Function implements Function {
  @Override
  public final Object apply(Object dynamicScheme) {
    return MaterialDynamicColors.G1((DynamicScheme) dynamicScheme);
  }
}

/*
 * Registers the autoSizeTextType property as an int enum with a view inspector property mapper,
 * returning the id it assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public final class AutoSizeTextTypeMapper {

  public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int i, IntFunction intFunction) {
    return propertyMapper.mapIntEnum("autoSizeTextType", i, intFunction);
  }
}

/*
 * Registers autoSizeStepGranularity as an int property on an inspector PropertyMapper and returns
 * the property id that mapInt gives back.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class AutoSizeMapper {
   public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int attributeId) {
      return mapper.mapInt("autoSizeStepGranularity", attributeId);
   }
}

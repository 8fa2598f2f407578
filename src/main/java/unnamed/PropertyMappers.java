package unnamed;

import android.view.inspector.PropertyMapper;

public final class PropertyMappers {
   public static int mapContentInsetStart(PropertyMapper mapper, int attributeId) {
      // Maps the int attribute under this fixed property name and returns its id.
      return mapper.mapInt("contentInsetStartWithNavigation", attributeId);
   }
}

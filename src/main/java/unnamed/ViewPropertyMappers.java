/*
 * Registers view properties with a PropertyMapper for layout inspection: track as an object
 * property and titleMarginEnd as an int. Each method returns the id the mapper assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class ViewPropertyMappers {
   public static int mapTrack(PropertyMapper mapper, int id) {
      id = mapper.mapObject("track", id);
      return id;
   }

   public static int mapTitleMarginEnd(PropertyMapper mapper, int id) {
      id = mapper.mapInt("titleMarginEnd", id);
      return id;
   }
}

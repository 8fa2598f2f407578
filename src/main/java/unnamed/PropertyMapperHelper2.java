/*
 * Registers two inspectable properties on a PropertyMapper, thumbTintMode as an object and
 * titleMarginBottom as an int, and returns the ids the mapper gives back.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class PropertyMapperHelper2 {
    public static int mapThumbTintMode(PropertyMapper map, int id) {
        return map.mapObject("thumbTintMode", id);
    }

    public static int mapTitleMarginBottom(PropertyMapper map, int id) {
        return map.mapInt("titleMarginBottom", id);
    }
}

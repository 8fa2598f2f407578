/*
 * Registers the iconifiedByDefault boolean property with a PropertyMapper and returns the id it
 * assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class ViewPropertyMapper2 {
    public static int mapIconifiedByDefault(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapBoolean("iconifiedByDefault", i);
    }
}

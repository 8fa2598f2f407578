/*
 * Registers the contentInsetRight integer property with a view inspector PropertyMapper and
 * returns the id it assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class InspectorPropertyMapper {
    public static int mapContentInsetRight(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("contentInsetRight", i);
    }
}
